/*
 * Downloads an installer package from the URL in a string resource into the activity's download
 * directory, on its own thread. The content length and a running byte count are kept on the
 * activity. Progress messages are posted as 0 at start, 1 after each chunk of up to 1024 bytes and
 * 2 when done. Any exception posts an error message carrying a failure string instead.
 */
package unnamed;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {
	private DownloadClickListener listener;

	ApkDownloadThread(DownloadClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			URL url = new URL(listener.activity.getString(R.string.ums_apk_url));
			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			InputStream is = conn.getInputStream();
			// getContentLength returns -1 when the server sends no length, and DownloadHandler
			// then reports 0 percent.
			listener.activity.totalBytes = conn.getContentLength();
			File file = new File(listener.activity.downloadDir
					+ "/umspay.apk");
			FileOutputStream fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int readLen = 0;
			listener.activity.downloadedBytes = 0;
			WeShopPayActivity.sendProgressMessage(listener.activity, 0);
			while (true) {
				readLen = is.read(buffer);
				if (readLen == -1)
					break;
				fos.write(buffer, 0, readLen);
				listener.activity.downloadedBytes += readLen;
				WeShopPayActivity.sendProgressMessage(listener.activity, 1);
			}
			is.close();
			fos.close();
			WeShopPayActivity.sendProgressMessage(listener.activity, 2);
		} catch (Exception e) {
			e.printStackTrace();
			WeShopPayActivity.sendErrorMessage(listener.activity,
					listener.activity.getString(R.string.my_shares_tips_failed));
		}
	}
}
