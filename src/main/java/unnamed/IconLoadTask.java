/*
 * Loads an icon bitmap from a URL in the background and shows it in the given image view. The
 * bitmap is cached as a PNG in app-private files, named from ImageUtils.md5 of the URL. A cache
 * hit decodes the file as it is. A miss downloads the image, scales it to 60% of the screen width
 * and writes the file. onPostExecute always counts down the activity's init latch, so a waiter is
 * released even when loading failed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2955519.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, Integer, Bitmap>
{

	final HtmlModeActivity activity;
	private ImageView iconView;
	ArrayList items;
	private Context context;

	public IconLoadTask(HtmlModeActivity activity, Context context, ImageView iconView, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.iconView = iconView;
		this.items = items;
	}

	@Override
	protected final Bitmap doInBackground(String... params)
	{
		Bitmap icon = null;

		try
		{
			String url = params[0];
			String iconName = ImageUtils.md5(url);
			String filename = "ZHUI_ICONCACHE_" + iconName + ".png";

			if (activity.getFileStreamPath(filename).exists())
			{
				icon = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
			} 
			else
			{
				Bitmap temp = HttpHelper.downloadBitmap(context, url);

				int height = temp.getHeight();
				int width = temp.getWidth();

				// Scale to 60% of the screen width, keeping the aspect ratio
				int newWidth = 60 * activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
				// Integer math truncates; for example, a 720 wide screen gives width 432, and a
				// 200x100 image then gets height 432*100/200 = 216.
				int newHeight = newWidth * height / width;

				icon = Bitmap.createScaledBitmap(temp, newWidth, newHeight, true);
				// createScaledBitmap may return its input unchanged, so temp is recycled only when
				// it is a different bitmap.
				if (temp != icon) {
					temp.recycle();
				}

				FileOutputStream os = activity.openFileOutput(filename, Context.MODE_PRIVATE);
				icon.compress(Bitmap.CompressFormat.PNG, 90, os);
				os.close();
			}
		} 
		catch (Exception ex)
		{
			// A failure before scaling returns null; a failure while writing the file still
			// returns the scaled icon, uncached.
			ex.printStackTrace();
		}
		return icon;
	}

	@Override
	protected final void onPostExecute(Bitmap result)
	{
		if (result != null)
		{
			iconView.setImageBitmap(result);
			// A click that launches the first item is added only when clickType is 0; the activity
			// is marked ready for any loaded icon.
			if (activity.advInfo.clickType == 0)
			{
				iconView.setOnClickListener(new IconClickListener(this));
			}
			HtmlModeActivity.markReady(activity, true);
		}
		HtmlModeActivity.getInitLatch().countDown();
	}
}
