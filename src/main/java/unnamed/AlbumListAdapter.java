/*
 * Fills the album list on the cover screen: each row shows an album's thumbnail and its name with
 * a photo count. Tapping a row opens that album through AlbumItemClickListener, which reads back
 * the public albums and activity fields. Rows are reused through an AlbumItemHolder kept in the
 * view tag.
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
import cn.ralrotra.client2955519.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumListAdapter extends BaseAdapter {

	final WeShopAlbumCoverView coverView;
	public List albums;
	public BaseActivity activity;

	public AlbumListAdapter(WeShopAlbumCoverView coverView, List albums, BaseActivity activity) {
		super();
		this.coverView = coverView;
		this.albums = albums;
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return albums.size();
	}

	@Override
	public final Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Album album = (Album) albums.get(position);
		AlbumItemHolder holder;
		// A recycled row is reused only if it carries a holder; otherwise a new row is inflated,
		// its child views are looked up once, and the holder is attached.
		if(convertView != null && convertView.getTag() != null)
		{
			holder = (AlbumItemHolder)convertView.getTag();
		}
		else
		{
			holder = new AlbumItemHolder(this.coverView);
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.wsalbum_albumlist_layout_item, null);
			holder.thumb = (ImageView) convertView.findViewById(R.id.wsalbum_albumlist_layout_thumb);
			holder.label = (TextView) convertView.findViewById(R.id.wsalbum_albumlist_layout_label);
			convertView.setTag(holder);
		}
		// the first entry of the id list is not a photo
		if (album.photoIds.size() > 1 && album.photoIds.get(1) != null)
        {
		    // The cover is the id at index 1, turned into a string and passed to the image loader
		    // as its source.
		    activity.imageLoader.loadImage(activity, "" + album.photoIds.get(1), holder.thumb, null, 0, 0, null, 5);
        }
        else
        {
            // An album with no usable photo gets a fixed placeholder resource. This also replaces
            // any thumbnail left over from a reused row.
            holder.thumb.setImageResource(0x7f0200e6);
        }
		// The first, non-photo entry is left out of the count, so ids [x, 7, 9] give the label
		// name(2).
		holder.label.setText(album.name + "(" + (album.photoIds.size() - 1) + ")");
		// A new listener is attached on every bind, so a reused row opens the album at its current
		// position.
		convertView.setOnClickListener(new AlbumItemClickListener(this, position));
		return convertView;
	}

}
