/*
 * Launches the camera to capture a photo into a fixed file under the app's external files
 * directory, or shakes a hint view when the selection is full. The path is stored on the album
 * view before launch, and the capture is started with request code 50001 for the host activity's
 * result callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureListener implements View.OnClickListener {
	private AlbumPhotoAdapter adapter;
	
	CameraCaptureListener(AlbumPhotoAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View v) {
		// The camera is offered only while fewer than 10 items are selected; at 10 or more the
		// hint view plays the shake animation.
		if (WeShopAlbumView.getSelectedItems(this.adapter.albumView).size() < 10) {
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {				
				WeShopAlbumView.setCameraPath(this.adapter.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getHostActivity(this.adapter.albumView).getPackageName() + "/files/camera.jpg");
				File file = new File(WeShopAlbumView.getCameraPath(this.adapter.albumView));
				try {
					// Parent directories are made first because createNewFile fails without them.
					// An IOException is only logged, and the camera is still launched with that
					// path.
					if (!file.exists()) {
						file.getParentFile().mkdirs();
						file.createNewFile();
					}
				} catch (IOException e) {
					Logger.error("AppDebug", "Could not create file.", e);
				}
				Logger.debug("AppDebug", WeShopAlbumView.getCameraPath(this.adapter.albumView));
				Uri uri = Uri.fromFile(file);
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				WeShopAlbumView.getHostActivity(this.adapter.albumView).startActivityForResult(intent, 50001);
			} else {
				// When storage isn't mounted, the raw storage state string is appended to a
				// resource message.
				new AlertDialog.Builder(WeShopAlbumView.getHostActivity(this.adapter.albumView)).setMessage(WeShopAlbumView.getHostActivity(this.adapter.albumView).getString(2131165372) + state).setCancelable(true).create().show();
			}
		} else {
			WeShopAlbumView.getHintView(this.adapter.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(this.adapter.albumView));
		}
	}
}
