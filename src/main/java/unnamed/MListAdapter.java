/*
 * List adapter that renders PersonalCenterItem rows for MListView using the listrow_bottom layout.
 * Rows are recycled through an MListItemHolder kept in each row's tag. Each bind shows or hides
 * the icon, title and price depending on whether the item has them, and always hides the other
 * four fields. It also attaches a click listener that launches the item's action. MListUpdateTask
 * may replace the items list and then call notifyDataSetChanged.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.MListView;

import java.util.List;

public final class MListAdapter extends BaseOrderAdapter
{
    /**
     * Package-visible so MListItemClickListener can reach the owning activity through MListView.
     */
    final MListView listView;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Package-visible because MListUpdateTask swaps it after a fetch. getCount and getItem read it
     * at call time.
     */
    List items;

    public MListAdapter(MListView mlistview, BaseActivity activity, ImageLoader2 imageLoader, List list)
    {
        super(activity, imageLoader, list);
        this.listView = mlistview;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = list;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount()
    {
        return items.size();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int position)
    {
        // The row position doubles as its id, so an id follows the position, not the item, when
        // the data changes.
        return position;
    }

    @Override
    protected final View createItemView(final int position, View convertView, ViewGroup parent)
    {
        PersonalCenterItem item = (PersonalCenterItem)items.get(position);
        MListItemHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are cached in a holder. Otherwise the cached holder is reused without
        // calling findViewById again.
        if (convertView == null)
        {
            holder = new MListItemHolder(listView);
            convertView = inflater.inflate(R.layout.listrow_bottom, null);

            holder.icon = (ImageView)convertView.findViewById(R.id.product_image);
            holder.title = (TextView)convertView.findViewById(R.id.product_brief);
            holder.subtitle = (TextView)convertView.findViewById(R.id.product_price_old);
            holder.price = (TextView)convertView.findViewById(R.id.product_price_new);
            holder.extra = (TextView)convertView.findViewById(R.id.productExtraBottom);
            holder.badge = (ImageView)convertView.findViewById(R.id.badge);
            holder.tag = (TextView)convertView.findViewById(R.id.productTag);

            convertView.setTag(holder);
        } else
        {
            holder = (MListItemHolder)convertView.getTag();
        }

        // images.get(0) is read with no size check, so each item needs at least one image entry.
        // An empty string hides the icon.
        if (!((String)item.images.get(0)).equals(""))
        {
            // 0 is View.VISIBLE and 8 is View.GONE, which also removes the view's space from the
            // layout.
            holder.icon.setVisibility(0);
            int width = ImageUtils.dpToPxFloat(activity, 95.0F);
            this.activity.imageLoader.loadImage(activity, Logger.buildImageUrl(this.activity, (String)item.images.get(0), width, width),
                    holder.icon, this.activity.defaultImage, width, width, null, 0);
        } else
        {
            holder.icon.setVisibility(8);
        }

        if (!item.title.equals(""))
        {
            holder.title.setVisibility(0);
            // The title is parsed as HTML, so its markup is rendered rather than shown literally.
            holder.title.setText(Html.fromHtml(item.title));
        } else
        {
            holder.title.setVisibility(8);
        }

        // A null price hides the price line; otherwise its getText() is shown.
        if (item.price != null)
        {
            holder.price.setVisibility(0);
            holder.price.setText(item.price.getText());
        } else
        {
            holder.price.setVisibility(8);
        }

        // These fields exist in the layout but this adapter never fills them. Hiding them on every
        // bind also clears anything left over from a recycled row.
        holder.subtitle.setVisibility(8);
        // 下面三个
        holder.extra.setVisibility(8);
        holder.badge.setVisibility(8);
        holder.tag.setVisibility(8);

        // A new listener is made on each bind, so a recycled row always launches the action of the
        // item now at its position.
        convertView.setOnClickListener(new MListItemClickListener(this, item));
        return convertView;
    }
}
