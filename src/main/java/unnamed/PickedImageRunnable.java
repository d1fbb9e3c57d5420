/*
 * Finishes a capture for the album view on its handler. It reads the file at the view's camera
 * path and decodes it with a sample size chosen from its byte length. The bitmap is inserted into
 * MediaStore's image table, a media scan is requested, and the resulting id becomes a new selected
 * EvaluationItem at the front of the shared list. The counter and selected strip are then updated,
 * the current album is reloaded and its flags are synced with the list. Any failure dismisses the
 * progress dialog from AlbumActivityResultListener and shows the exception message in a toast.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.ralrotra.client2955519.view.WeShopAlbumView;

import java.io.File;

final class PickedImageRunnable implements Runnable {

	private AlbumActivityResultListener parent;

	PickedImageRunnable(AlbumActivityResultListener albumactivityresultlistener) {
		parent = albumactivityresultlistener;
	}

	@Override
	public final void run() {
		Uri uri = null;
		try {
			// A failure here is shown as a toast and ends the progress dialog, and the rest of the
			// work is skipped.
			uri = Uri.fromFile(new File(WeShopAlbumView.getCameraPath(parent.albumView)));
		} catch (Exception exception) {
			WeShopAlbumView.getProgressDialog(parent.albumView).dismiss();
			Toast.makeText(WeShopAlbumView.accessActivity(parent.albumView),
					exception.getMessage(), Toast.LENGTH_LONG).show();
			exception.printStackTrace();
		}
		if (uri != null)
			try {
				ContentResolver contentresolver = WeShopAlbumView.accessActivity(
						parent.albumView).getContentResolver();
				// The file URI is opened through the content resolver, and its bytes are read by
				// the view's readBytes helper.
				byte bytes[] = WeShopAlbumView.readBytes(parent.albumView, contentresolver
						.openInputStream(Uri.parse(uri.toString())), 3500000);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A longer byte array gets inSampleSize 3 and a shorter one gets 2. A length
				// exactly equal to the threshold matches neither branch and keeps the default
				// sampling.
				if (bytes.length > 0x800000) {
					options.inSampleSize = 3;
				} else if (bytes.length < 0x800000) {
					options.inSampleSize = 2;
				} else if (bytes.length < 0x400000) {
					options.inSampleSize = 1;
				}
				Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0,
						bytes.length, options);
				// store the picture in the gallery and use its media id
				String path = Uri.parse(
						MediaStore.Images.Media.insertImage(
								WeShopAlbumView.accessActivity(parent.albumView).getContentResolver(),
								bitmap, "", ""))
						.getPath();
				// The path of the inserted content URI is appended to the external storage
				// directory and given a file scheme. This URI is both broadcast to the scanner and
				// parsed for the id.
				Uri uri1 = Uri.parse((new StringBuilder("file://"))
						.append(Environment.getExternalStorageDirectory())
						.append(path).toString());
				WeShopAlbumView.accessActivity(parent.albumView).sendBroadcast(
						new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri1));
				// parseId reads the last path segment as a number. A non-numeric segment throws,
				// which leads to the catch block, the dialog dismissal and a toast.
				String s = "" + ContentUris.parseId(uri1);
				// The bitmap is released once stored, and only its id is kept.
				bitmap.recycle();
				EvaluationItem evaluationitem = new EvaluationItem();
				evaluationitem.id = s;
				evaluationitem.type = 1;
				evaluationitem.status = 0;
				WeShopAlbumView.accessSelectedPics(parent.albumView).add(0, evaluationitem);
				// The count and counter text use the size minus one, the same as the toggle
				// listener.
				WeShopAlbumView.setSelectedCount(parent.albumView, WeShopAlbumView.accessSelectedPics(parent.albumView).size() - 1);
				WeShopAlbumView.getCountText(parent.albumView).setText((new StringBuilder(
						String.valueOf(WeShopAlbumView.accessSelectedPics(parent.albumView).size()
								- 1))).append("/9").toString());
				WeShopAlbumView.getSelectedAdapter(parent.albumView).notifyDataSetChanged();
				// The album is reloaded so it includes the new picture. syncSelection then marks
				// its entries against the selected list.
				WeShopAlbumView.setCurrentAlbum(parent.albumView, WeShopAlbumView.loadAlbum(parent.albumView, WeShopAlbumView
						.getAlbumKey(parent.albumView)));
				WeShopAlbumView.syncSelection(parent.albumView, WeShopAlbumView.accessCurrentAlbum(parent.albumView), WeShopAlbumView
						.accessSelectedPics(parent.albumView));
				WeShopAlbumView.getProgressDialog(parent.albumView).dismiss();
			} catch (Exception exception1) {
				WeShopAlbumView.getProgressDialog(parent.albumView).dismiss();
				Toast.makeText(WeShopAlbumView.accessActivity(parent.albumView),
						exception1.getMessage(), Toast.LENGTH_LONG).show();
			}
	}
}
