/*
 * Feeds the strip of selected pictures from the album view's selected list, with one row per entry
 * except the last. Each row loads the entry's id as an image when its type is 1. Each row also
 * gets an AlbumItemRemoveListener for its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2955519.view.WeShopAlbumView;

public final class SelectedPhotoAdapter extends BaseAdapter {
	final WeShopAlbumView view;
	
	public SelectedPhotoAdapter(WeShopAlbumView view) {
		this.view = view;
	}
	
	public final Object getItem(int position) {
		return (EvaluationItem)WeShopAlbumView.getSelectedItems(this.view).get(position);
	}

	public final int getCount() {
		// The last entry is not shown: a list of 4 entries gives 3 rows, at positions 0 to 2.
		return WeShopAlbumView.getSelectedItems(this.view).size() - 1;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		final EvaluationItem item = (EvaluationItem)WeShopAlbumView.getSelectedItems(this.view).get(position);
		if (item != null) {
			ImageView imageView;
			// Recycled rows carry their ImageView as the tag, so no lookup is needed when a row is
			// reused.
			if (convertView == null || convertView.getTag() == null) {
				convertView = LayoutInflater.from(WeShopAlbumView.getHostActivity(this.view)).inflate(2130903213, null);
				imageView = (ImageView)convertView.findViewById(2131361890);
				convertView.setTag(imageView);
			} else {
				imageView = (ImageView)convertView.getTag();
			}
			// Only type 1 entries load an image; rows for other types keep whatever the view
			// already shows.
			if (item.type == 1) {
				WeShopAlbumView.getHostActivity(this.view).imageLoader.loadImage(WeShopAlbumView.getHostActivity(this.view), item.id+"", imageView, null, 0, 0, null, 5);
			}
			convertView.setOnClickListener(new AlbumItemRemoveListener(this, position));
			return convertView;
		}
		return convertView;
	}
}
