/*
 * Loads the startup ad image off the UI thread and puts it into the ad ImageView. The background
 * step decodes a cached PNG from app-private storage when one exists for the URL; otherwise it
 * downloads the image, scales it and writes it to that cache. On the UI thread, a non-null bitmap
 * is shown, made clickable in display mode 0 and recorded on the activity as shown. The ad latch
 * is counted down whether or not a bitmap arrived, which releases the startup thread waiting on
 * it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2955519.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageLoadTask extends AsyncTask {
	ArrayList actions;
	private Context context;
	private ImageView imageView;
	final PhoneGap activity;

	@SuppressWarnings("unchecked")
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadImage((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			if (this.activity.adConfig.displayMode == 0)
				this.imageView
						.setOnClickListener(new AdClickListener(this));
			PhoneGap.setAdShown(this.activity, true);
		}
		PhoneGap.adLatch().countDown();
	}

	public AdImageLoadTask(PhoneGap activity, Context context,
			ImageView imageView, ArrayList actions) {
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.actions = actions;
	}

	private Bitmap loadImage(String[] args) {
		Bitmap bitmap = null;
		try {
			String imgUrl = args[0];
			// The cache name depends only on ImageUtils.md5 of the URL, so the same URL always
			// maps to the same cached file.
			String localFilename = "ZHUI_ICONCACHE_"
					+ ImageUtils.md5(imgUrl) + ".png";
			if (activity.getFileStreamPath(localFilename)
					.exists()) {
				bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(localFilename).getAbsolutePath());
			} else {
				Bitmap downloaded = HttpHelper.downloadBitmap(context, imgUrl);
				int bitmapHeight = downloaded.getHeight();
				int bitmapWidth = downloaded.getWidth();
				// scale to 60% of the screen width, keeping the aspect ratio
				int scaleWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				// Height keeps the download's aspect ratio; e.g. a 720-pixel-wide screen gives
				// scaleWidth 432, and a 600x300 download gives 300*432/600 = 216.
				int scaleHeight = bitmapHeight * scaleWidth / bitmapWidth;
				bitmap = Bitmap.createScaledBitmap(downloaded, scaleWidth,scaleHeight, true);
				if (downloaded != bitmap) {
					downloaded.recycle();
				}
				FileOutputStream out = activity.openFileOutput(localFilename, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90,out);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
