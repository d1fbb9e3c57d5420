/*
 * Hands an OK result for request code 50001 back to the album view, which then processes the
 * picked picture later on its own handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.view.WeShopAlbumView;

public final class AlbumActivityResultListener implements ActivityResultListener {

	final WeShopAlbumView albumView;

	public AlbumActivityResultListener(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK. Any other result or request code is ignored, so a cancelled
		// pick shows no progress dialog.
		if (resultCode == -1 && requestCode == 50001) {
			WeShopAlbumView.getProgressDialog(albumView).show();
			WeShopAlbumView.getHandler(albumView).post(new PickedImageRunnable(this));
		}
	}

}
