/*
 * Closes the album screen on confirm and returns the shared selected-pictures list under the
 * SelectedPics extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopAlbumView;

public final class AlbumConfirmClickListener implements View.OnClickListener {

	private WeShopAlbumView albumView;
	
	public AlbumConfirmClickListener(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
        intent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.accessSelectedPics(albumView));
        // The result code is the same 50000 the cancel listener sets, so only the extra tells the
        // two paths apart.
        WeShopAlbumView.accessActivity(albumView).setResult(50000, intent);
        WeShopAlbumView.accessActivity(albumView).finish();
	}

}
