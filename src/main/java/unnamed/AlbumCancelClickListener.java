/*
 * Closes the album screen on cancel, with result code 50000 and an empty intent, so the caller
 * receives no SelectedPics extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopAlbumView;

public final class AlbumCancelClickListener implements View.OnClickListener {

	private WeShopAlbumView albumView;
	
	public AlbumCancelClickListener(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
        WeShopAlbumView.accessActivity(albumView).setResult(50000, intent);
        WeShopAlbumView.accessActivity(albumView).finish();
	}

}
