/*
 * List adapter over the image items stored on a CommodityDetailPageView. Each row shows a
 * thumbnail and a title, and tapping a row goes to an ImageItemClickListener for that item. Rows
 * are recycled through a view holder kept in the row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{
	BaseActivity activity;
	private LayoutInflater inflater;
	private ArrayList items;

	public ImageListAdapter(CommodityDetailPageView pageView, BaseActivity baseActivity)
	{
		this.activity = baseActivity;
		this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
		this.items = CommodityDetailPageView.getImageItems(pageView);
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	/**
	 * Rows have no stable ids; every position reports 0.
	 */
	public final long getItemId(int position)
	{
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageItem item = (ImageItem)this.items.get(position);
		// A null item returns the recycled view unchanged, which may itself be null.
		if (item == null) {
			return convertView;
		}
		ImageItemViewHolder holder;
		// A recycled row that carries a holder is reused; otherwise a new row is inflated and its
		// holder stored as the tag.
		if ((convertView != null) && (convertView.getTag() != null))
			holder = (ImageItemViewHolder)convertView.getTag();
		else {
			holder = new ImageItemViewHolder(this);
			convertView = this.inflater.inflate(2130903065, null);
			holder.image = ((ImageView)convertView.findViewById(2131361887));
			holder.title = ((TextView)convertView.findViewById(2131361888));
			convertView.setTag(holder);
		}

		if (!item.imageUrl.equals("")) {
			// Thumbnails are requested as 96 dp squares converted to pixels.
			int i = ImageUtils.dpToPxFloat(this.activity, 96.0F);
			this.activity.imageLoader.loadImage(this.activity, Logger.buildImageUrl(this.activity, item.imageUrl, i, i), holder.image, this.activity.defaultImage, i, i, null, 0);
		}

		if (!item.title.equals(""))
			holder.title.setText(item.title);
		// A new listener is set on each bind so a recycled row always points at its current item.
		convertView.setOnClickListener(new ImageItemClickListener(this, item));
		return convertView;
	}
}
