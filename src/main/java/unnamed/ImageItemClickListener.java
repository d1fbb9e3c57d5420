/*
 * Opens AlbumActivity from the adapter's activity with a one-element picture list holding only
 * this row's image URL, and sets the isExtends flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.AlbumActivity;

/**
 * 点击图片列表的一行：在相册中打开这张图片
 */
final class ImageItemClickListener implements View.OnClickListener {

	private ImageListAdapter adapter;
	private ImageItem item;

	ImageItemClickListener(ImageListAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", new String[] { item.imageUrl });
		adapter.activity.startActivity(intent);
	}
}
