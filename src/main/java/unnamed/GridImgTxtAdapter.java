/*
 * Fills a grid of image-and-title cells from a list whose entries must all be PrimaryListItem, or
 * the cast throws ClassCastException. Each cell loads its image through the activity's shared
 * image loader, with the activity's default image as placeholder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;

import java.util.ArrayList;

/**
 * 图文表格的格子：图片和标题
 */
public final class GridImgTxtAdapter extends BaseAdapter {

	private BaseActivity activity;
	/**
	 * Kept by reference, so later changes to the list appear after notifyDataSetChanged.
	 */
	private ArrayList items;

	public GridImgTxtAdapter(BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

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
		if (convertView == null) {
			// Inflates only when no recycled cell is offered. A reused cell keeps its views and is
			// refilled below.
			convertView = LayoutInflater.from(activity).inflate(R.layout.grid_img_txt, null);
		}
		PrimaryListItem item = (PrimaryListItem) items.get(position);
		// One value serves as both width and height, so the request is square: 80 dp converted to
		// pixels for this screen.
		int width = ImageUtils.dpToPxFloat(activity, 80.0F);
		activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, item.imageUrl, width, width),
				(ImageView) convertView.findViewById(R.id.grid_img_txt_image), activity.defaultImage, width, width, null, 0);
		((TextView) convertView.findViewById(R.id.grid_img_txt_text)).setText(item.title);
		return convertView;
	}
}
