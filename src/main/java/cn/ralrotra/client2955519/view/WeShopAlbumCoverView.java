/*
 * Lists the device's image albums under the view, with an all-pictures entry first. bind keeps the
 * shared selection list, builds the albums with loadAlbums and hands this view and the albums to
 * an album adapter. loadAlbums is static and is also called by WeShopAlbumView.loadAlbum.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.Album;
import unnamed.AlbumListAdapter;

/**
 * 相册列表：全部图片和媒体库的各个相册；选择的图片在相册之间保留
 */
public class WeShopAlbumCoverView extends LinearLayout {

	/**
	 * Stored as passed, not copied; accessSelectedPics returns this same list.
	 */
	private ArrayList selectedPics;

	public WeShopAlbumCoverView(BaseActivity activity) {
		super(activity);
	}

	public void bind(BaseActivity activity, ArrayList selectedPics) {
		this.selectedPics = selectedPics;
		ListView list = new ListView(activity);
		list.setAdapter(new AlbumListAdapter(this, loadAlbums(activity), activity));
		// -1 is MATCH_PARENT in both directions.
		addView(list, new LinearLayout.LayoutParams(-1, -1));
	}

	/** 媒体库的相册，第一个为全部图片，新的照片在前；读不到媒体库时为空 */
	public static ArrayList<Album> loadAlbums(Context context) {
		ArrayList<Album> albums = new ArrayList<Album>();
		// Only the ID and bucket-name columns are read, with the newest ID first.
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null,
				MediaStore.Images.Media._ID + " DESC");
		// A null cursor yields an empty list with no all-pictures entry.
		if (cursor == null) {
			return albums;
		}
		Album all = new Album(context.getString(R.string.WeShopAlbum_All), null);
		albums.add(all);
		// Keeps buckets in first-seen order, which under the ID DESC sort is the order of each
		// bucket's newest photo. Buckets are keyed by display name, so folders with the same name
		// merge.
		LinkedHashMap<String, Album> buckets = new LinkedHashMap<String, Album>();
		while (cursor.moveToNext()) {
			String bucket = cursor.getString(1);
			if (!buckets.containsKey(bucket)) {
				buckets.put(bucket, new Album(bucket, bucket));
			}
			// Each photo goes into both the all album and its bucket, with a false selection flag
			// kept parallel to its ID.
			for (Album album : new Album[] { all, buckets.get(bucket) }) {
				album.photoIds.add(cursor.getInt(0));
				album.selected.add(false);
			}
		}
		cursor.close();
		// Buckets follow the all album.
		albums.addAll(buckets.values());
		return albums;
	}

	public static ArrayList accessSelectedPics(WeShopAlbumCoverView v) {
		return v.selectedPics;
	}
}
