/*
 * Grid adapter over the photo ids of the album view's current album. The album is read afresh on
 * every call, so switching albums only needs a data refresh. Position 0 is a camera cell wired to
 * CameraCaptureListener. Every other cell loads its photo by id through the activity's image
 * loader and toggles through PhotoToggleClickListener. Those cells also show a check mark from the
 * selected entry at the same index.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopAlbumView;

public final class AlbumPhotoAdapter extends BaseAdapter {

	final WeShopAlbumView albumView;

	public AlbumPhotoAdapter(WeShopAlbumView albumView) {
		super();
		this.albumView = albumView;
	}

	@Override
	public final Object getItem(int pos) {
		return (Integer) WeShopAlbumView.accessCurrentAlbum(albumView).photoIds.get(pos);
	}

	@Override
	public final int getCount() {
		return WeShopAlbumView.accessCurrentAlbum(albumView).photoIds.size();
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(int pos, View v, ViewGroup viewgroup) {
		PhotoHolder holder = null;
		int photoId = ((Integer) WeShopAlbumView.accessCurrentAlbum(albumView).photoIds.get(pos)).intValue();
		// A view is reused only if it already carries a PhotoHolder tag; otherwise a new cell is
		// inflated and sized.
		if (v != null && v.getTag() != null) {
			holder = (PhotoHolder) v.getTag();
		} else {
			holder = new PhotoHolder(this);
			v = LayoutInflater.from(WeShopAlbumView.accessActivity(albumView)).inflate(
					R.layout.wsalbum_phototable_layout_item, null);
			holder.photo = (ImageView) v
					.findViewById(R.id.wsalbum_phototable_layout_photo);
			// Each cell is a square a quarter of the screen width, e.g. 180 px on a 720 px screen.
			holder.photo.getLayoutParams().width = WeShopAlbumView.accessActivity(albumView).screenWidth / 4;
			holder.photo.getLayoutParams().height = WeShopAlbumView.accessActivity(albumView).screenWidth / 4;
			holder.checkMark = (ImageView) v
					.findViewById(R.id.wsalbum_phototable_layout_tag);
			v.setTag(holder);
		}
		// a recycled cell starts without its check mark
		holder.checkMark.setVisibility(View.GONE);
		// the first cell shows a placeholder instead of a photo
		if (pos != 0) {
			holder.photo.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
			// The loader is keyed by the id's decimal text, e.g. photo 42 loads key "42".
			WeShopAlbumView.accessActivity(albumView).imageLoader.loadImage(WeShopAlbumView.accessActivity(albumView), (new StringBuilder()).append(photoId)
					.toString(), holder.photo, null, 0, 0, null, 5);
			// A new listener per bind captures this position and id, so a recycled view never acts
			// on the photo it showed before.
			holder.photo.setOnClickListener(new PhotoToggleClickListener(this,
					holder, pos, photoId));
			// Check marks are shown only for nonzero ids. The selected list is indexed in step
			// with photoIds.
			if (photoId != 0) {
				if (((Boolean) WeShopAlbumView.accessCurrentAlbum(albumView).selected.get(pos))
						.booleanValue()) {
					holder.checkMark.setVisibility(View.VISIBLE);
				} else {
					holder.checkMark.setVisibility(View.GONE);
				}
			}
		} else {
			// The camera cell fits the whole drawable inside the cell and gets a
			// CameraCaptureListener instead of a selection toggle.
			holder.photo.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
			holder.photo.setImageResource(0x7f0200e6);
			holder.photo.setOnClickListener(new CameraCaptureListener(this));
		}
		return v;
	}

}
