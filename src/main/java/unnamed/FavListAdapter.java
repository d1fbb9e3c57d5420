/*
 * Adapter for the favourites list. Each row shows the item's first image, its title and its price
 * text. The adapter also wires a delete button that gets the adapter and the item. Rows are
 * recycled: a view is inflated only when none is passed in, and every field is set again on each
 * call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.CListView;

import java.util.List;

/**
 * 收藏列表的行：图片、标题、价格和删除按钮
 */
public final class FavListAdapter extends BaseAdapter {

	final CListView listView;
	final Context context;
	final List items;

	public FavListAdapter(CListView listView, Context context, List items) {
		this.listView = listView;
		this.context = context;
		this.items = items;
	}

	/**
	 * Count and lookups go straight to the shared items list, so changes to that list show after
	 * the adapter is notified.
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is, and every view in it is overwritten below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fav_row, null);
		}
		PersonalCenterItem item = (PersonalCenterItem) items.get(position);
		// The context must be a BaseActivity, because its image loader and default image are used.
		BaseActivity activity = (BaseActivity) context;
		// 60 dp is converted to pixels once and used as both width and height, for the image URL
		// and for the load.
		int width = ImageUtils.dpToPxFloat(context, 60.0F);
		// Expects item.images to hold at least one URL; only the first is shown.
		activity.imageLoader.loadImage(context, Logger.buildImageUrl(context, (String) item.images.get(0), width, width),
				(ImageView) convertView.findViewById(R.id.fav_image), activity.defaultImage, width, width, null, 0);
		((TextView) convertView.findViewById(R.id.fav_title)).setText(item.title);
		((TextView) convertView.findViewById(R.id.fav_price)).setText(item.price == null ? "" : item.price.getText());
		// A fresh listener is attached each time, so a recycled row deletes the item now shown in
		// it, not an earlier one.
		convertView.findViewById(R.id.fav_delete).setOnClickListener(new FavDeleteClickListener(this, item));
		return convertView;
	}
}
