/*
 * Shows shop items two to a list row. Each entry of items is a ShopItemPair: first fills the left
 * half and second fills the right. For each half, the image height follows the shop view's content
 * width and the first image loads through the activity's image loader. Name and price text are
 * bound, and the container gets a ShopItemClickListener2 for that item. setItems replaces the list
 * without calling notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter
{
    private LayoutInflater inflater;

    private WeShopShopHomeView shopView;

    /**
     * The constructor replaces this list; every entry must be a ShopItemPair, or the casts in
     * getView fail.
     */
    private ArrayList items = new ArrayList();

    /**
     * Package-visible; it supplies imageLoader and defaultImage for every image load.
     */
    BaseActivity activity;

    public ShopHomeAdapter(WeShopShopHomeView weShopShopHomeView, BaseActivity activity, ArrayList items)
    {
        this.shopView = weShopShopHomeView;

        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public final void setItems(ArrayList items)
    {
        this.items = items;
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return this.items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        ShopViewHolder localShopViewHolder;
        // Both items are read before any view work, and first and second may be null.
        PersonalCenterItem leftItem = ((ShopItemPair)this.items.get(paramInt)).first;
        PersonalCenterItem rightItem = ((ShopItemPair)this.items.get(paramInt)).second;
        // A row is inflated once and its ten child views are cached in a ShopViewHolder; a
        // recycled row gets them back from its tag.
        if (paramView == null)
        {
            localShopViewHolder = new ShopViewHolder(shopView);
            paramView = this.inflater.inflate(R.layout.shop_item, null);
            localShopViewHolder.leftContainer = ((LinearLayout)paramView.findViewById(R.id.left_item_container));
            localShopViewHolder.leftImage = ((ImageView)paramView.findViewById(R.id.left_image));
            localShopViewHolder.leftName = ((TextView)paramView.findViewById(R.id.left_desc));
            localShopViewHolder.leftPrice = ((TextView)paramView.findViewById(R.id.left_price));
            localShopViewHolder.leftImageBox = ((RelativeLayout)paramView.findViewById(R.id.left_item_image_box));
            localShopViewHolder.rightImageBox = ((RelativeLayout)paramView.findViewById(R.id.right_item_image_box));
            localShopViewHolder.rightContainer = ((LinearLayout)paramView.findViewById(R.id.right_item_container));
            localShopViewHolder.rightImage = ((ImageView)paramView.findViewById(R.id.right_image));
            localShopViewHolder.rightName = ((TextView)paramView.findViewById(R.id.right_desc));
            localShopViewHolder.rightPrice = ((TextView)paramView.findViewById(R.id.right_price));
            paramView.setTag(localShopViewHolder);
        } else
        {
            localShopViewHolder = (ShopViewHolder)paramView.getTag();
        }
        // a row without a left item yields no view
        if (leftItem == null)
            paramView = null;
        else
        {
            RelativeLayout.LayoutParams localLayoutParams1 = (RelativeLayout.LayoutParams)localShopViewHolder.leftImage.getLayoutParams();
            LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams)localShopViewHolder.leftImageBox.getLayoutParams();
            // The box and image height is (content width − 30 dp) / 2 in integer arithmetic. For
            // example, a width of 720 px with 30 dp as 60 px gives (720 − 60) / 2 = 330 px, set on
            // both the image and its box.
            localLayoutParams1.height = (WeShopShopHomeView.getContentWidth(this.shopView) - ImageUtils.dpToPxFloat(this.activity, 30.0F)) / 2;
            localLayoutParams2.height = (WeShopShopHomeView.getContentWidth(this.shopView) - ImageUtils.dpToPxFloat(this.activity, 30.0F)) / 2;
            localShopViewHolder.leftImageBox.setLayoutParams(localLayoutParams2);
            localShopViewHolder.leftImage.setLayoutParams(localLayoutParams1);
            // The load size uses 15 dp, not 30. With 720 px and 15 dp as 30 px, it requests (720 −
            // 30) / 2 = 345 px, a bit above the 330 px box. Only the first entry of images is
            // used, so that list needs at least one URL.
            activity.imageLoader.loadImage(this.activity, Logger.buildImageUrl(this.activity, (String)leftItem.images.get(0), (WeShopShopHomeView.getContentWidth(this.shopView) - ImageUtils.dpToPxFloat(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getContentWidth(this.shopView) - ImageUtils.dpToPxFloat(this.activity, 15.0F)) / 2), localShopViewHolder.leftImage, activity.defaultImage, (WeShopShopHomeView.getContentWidth(this.shopView) - ImageUtils.dpToPxFloat(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getContentWidth(this.shopView) - ImageUtils.dpToPxFloat(this.activity, 15.0F)) / 2, null, 0);
            localShopViewHolder.leftName.setText(leftItem.name);
            localShopViewHolder.leftPrice.setText(leftItem.price.getText());
            // The listener captures the item itself, not the position.
            localShopViewHolder.leftContainer.setOnClickListener(new ShopItemClickListener2(this, leftItem));
            // INVISIBLE rather than GONE keeps the right half's layout space, so a lone left item
            // sits where it would in a full row.
            if (rightItem == null)
            {
                localShopViewHolder.rightContainer.setVisibility(View.INVISIBLE);
            } else
            {
                // Visibility is reset because a recycled row may have been hidden by an earlier
                // pair whose second item was null.
                localShopViewHolder.rightContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams localLayoutParams3 = (RelativeLayout.LayoutParams)localShopViewHolder.rightImage.getLayoutParams();
                LinearLayout.LayoutParams localLayoutParams4 = (LinearLayout.LayoutParams)localShopViewHolder.rightImageBox.getLayoutParams();
                // The right half is sized exactly like the left, so both images in a row match.
                localLayoutParams3.height = (WeShopShopHomeView.getContentWidth(this.shopView) - ImageUtils.dpToPxFloat(this.activity, 30.0F)) / 2;
                localLayoutParams4.height = (WeShopShopHomeView.getContentWidth(this.shopView) - ImageUtils.dpToPxFloat(this.activity, 30.0F)) / 2;
                localShopViewHolder.rightImageBox.setLayoutParams(localLayoutParams4);
                localShopViewHolder.rightImage.setLayoutParams(localLayoutParams3);
                activity.imageLoader.loadImage(this.activity, Logger.buildImageUrl(this.activity, (String)rightItem.images.get(0), (WeShopShopHomeView.getContentWidth(this.shopView) - ImageUtils.dpToPxFloat(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getContentWidth(this.shopView) - ImageUtils.dpToPxFloat(this.activity, 15.0F)) / 2), localShopViewHolder.rightImage, activity.defaultImage, (WeShopShopHomeView.getContentWidth(this.shopView) - ImageUtils.dpToPxFloat(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getContentWidth(this.shopView) - ImageUtils.dpToPxFloat(this.activity, 15.0F)) / 2, null, 0);
                localShopViewHolder.rightName.setText(rightItem.name);
                localShopViewHolder.rightPrice.setText(rightItem.price.getText());
                localShopViewHolder.rightContainer.setOnClickListener(new ShopItemClickListener2(this, rightItem));
            }
        }
        return paramView;
    }
}
