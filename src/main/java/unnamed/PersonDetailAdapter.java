/*
 * Binds a person's feed entries to list rows. Each FeedItem shows an avatar, nickname, time and
 * operations text, plus one large image, a product panel from its FeedProduct, or neither. Rows
 * are reused through a PersonFeedHolder kept in the view tag. Every view is set or hidden on each
 * bind, so nothing from a previous item shows through. Images go through the activity's image
 * loader with URLs from Logger.buildImageUrl, and tapping an image opens ImageViewDialogActivity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {

	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the image click listeners can start activities from it.
	 */
	BaseActivity activity;
	
	public PersonDetailAdapter(PersonDetailPageView pageView, BaseActivity activity, ArrayList items){
		this.items = items;
		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FeedItem item = (FeedItem)this.items.get(position);
		// A null entry binds nothing and hands back convertView unchanged.
		if(item != null)
		{
			PersonFeedHolder holder = null;
			// The instanceof test rejects recycled rows tagged by other kinds of holder, so only a
			// row built by this adapter is reused.
			if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof PersonFeedHolder))
			{
				holder = new PersonFeedHolder(this, (byte)0);
				convertView = inflater.inflate(R.layout.person_detail_list_item, null);
				holder.avatar = (ImageView) convertView.findViewById(R.id.person_feed_avatar);
				holder.nickName = (TextView) convertView.findViewById(R.id.person_feed_nick_name);
				holder.createTime = (TextView) convertView.findViewById(R.id.person_feed_create_time);
				holder.singleImage = (ImageView) convertView.findViewById(R.id.person_feed_single_image);
				holder.multiProducts = (RelativeLayout) convertView.findViewById(R.id.person_feed_multi_products);
				holder.productTitle = (TextView) convertView.findViewById(R.id.person_feed_first_product_title);
				holder.productExt = (TextView) convertView.findViewById(R.id.person_feed_first_product_ext);
				holder.productImage = (ImageView) convertView.findViewById(R.id.person_feed_first_product_image);
				holder.operations= (TextView) convertView.findViewById(R.id.person_feed_operations);
				holder.productPrice = (TextView) convertView.findViewById(R.id.person_feed_first_product_price);
				holder.productProvider= (TextView) convertView.findViewById(R.id.person_feed_first_product_provider);
				convertView.setTag(holder);
			}
			else
			{
				// A reused row's holder already points at its inflated child views, so no lookup
				// is repeated.
				holder = (PersonFeedHolder)convertView.getTag();
			}
			// Each field is treated as absent when it is the empty string, and its view is hidden.
			// These fields must be non-null, because equals is called on them.
			if(!item.avatar.equals(""))
			{
				holder.avatar.setVisibility(View.VISIBLE);
				// One pixel size is passed both to the URL builder and to the loader, so the
				// requested image and the target view use the same dimensions.
				int size = ImageUtils.dpToPxFloat(this.activity, 32);
				String path = Logger.buildImageUrl(this.activity, item.avatar, size, size);
				this.activity.imageLoader.loadImage(this.activity, path, holder.avatar, this.activity.defaultImage, size, size, null, 0);
			}
			else
			{
				holder.avatar.setVisibility(View.GONE);
			}
			if(!item.nickName.equals(""))
			{
				holder.nickName.setVisibility(View.VISIBLE);
				holder.nickName.setText(item.nickName);
			}
			else
			{
				holder.nickName.setVisibility(View.GONE);
			}
			if(!item.createTime.equals(""))
			{
				holder.createTime.setVisibility(View.VISIBLE);
				holder.createTime.setText(item.createTime);
			}
			else
			{
				holder.createTime.setVisibility(View.GONE);
			}
			// A single image takes priority over a product panel. With neither an image nor a
			// product, both areas are hidden.
			if(!item.image.equals(""))
			{
				holder.singleImage.setVisibility(View.VISIBLE);
				holder.multiProducts.setVisibility(View.GONE);
				int size = ImageUtils.dpToPxFloat(this.activity, 150);
				String path = Logger.buildImageUrl(this.activity, item.image, size, size);
				this.activity.imageLoader.loadImage(this.activity, path, holder.singleImage, this.activity.defaultImage, size, size, null, 0);
				// The listener is recreated on every bind so a tap opens this item's image, not
				// one from an earlier use of the row.
				holder.singleImage.setOnClickListener(new PersonImageClickListener(this, item));
			}
			else if(item.product == null)
			{
				holder.multiProducts.setVisibility(View.GONE);
				holder.singleImage.setVisibility(View.GONE);
			}
			else
			{
				holder.multiProducts.setVisibility(View.VISIBLE);
				holder.singleImage.setVisibility(View.GONE);
				if(item.product != null)
				{
					FeedProduct header = item.product;
					// The product title, extension text and image each hide on the empty string,
					// like the item fields.
					if(!header.title.equals(""))
					{
						holder.productTitle.setVisibility(View.VISIBLE);
						holder.productTitle.setText(header.title);
					}
					else
					{
						holder.productTitle.setVisibility(View.GONE);
					}
					if(!header.ext.equals(""))
					{
						holder.productExt.setVisibility(View.VISIBLE);
						holder.productExt.setText(header.ext);
					}
					else
					{
						holder.productExt.setVisibility(View.GONE);
					}
					if(!header.image.equals(""))
					{
						holder.productImage.setVisibility(View.VISIBLE);
						int size = ImageUtils.dpToPxFloat(this.activity, 150);
						String path = Logger.buildImageUrl(this.activity, header.image, size, size);
						this.activity.imageLoader.loadImage(this.activity, path, holder.productImage, this.activity.defaultImage, size, size, null, 0);
						// Bound to this header so the tap opens this product's picture.
						holder.productImage.setOnClickListener(new PersonHeaderImageClickListener(this, header));
					}
					else
					{
						holder.productImage.setVisibility(View.GONE);
					}
					// Price and provider are always shown after their labels, even when empty. For
					// example, a price of 12 shows the price label followed by 12.
					holder.productPrice.setText(this.activity.getString(R.string.Products_Price) + header.price);
					holder.productProvider.setText(this.activity.getString(R.string.Products_Provider) + header.provider);
				}
			}
			if(!item.operations.equals(""))
			{
				holder.operations.setVisibility(View.VISIBLE);
				holder.operations.setText(item.operations);
			}
			else
			{
				holder.operations.setVisibility(View.GONE);
			}
			// The touch listener, background and click listener are reset on every bind.
			// FeedClickListener receives this row's item, so a reused row opens the right entry.
			convertView.setOnTouchListener(new FeedTouchListener(this));
			convertView.setBackgroundColor(convertView.getResources().getColor(
					R.color.bg_list_item));
			convertView.setClickable(true);
			convertView.setOnClickListener(new FeedClickListener(this, item));
		}
		return convertView;
	}

}
