/*
 * Answers a WebView download request by asking the user to confirm in an alert dialog; nothing is
 * downloaded here, and the constructor ignores its view.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.view.WeShopAroundDetailView;

// 下载监听器
	public final class ShopDownloadListener implements DownloadListener {
		public ShopDownloadListener (WeShopAroundDetailView aroundDetailView) {
			
		}

		@Override
		public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			// Only the url is passed on, to the confirm button's listener; the other request
			// details are dropped.
			new AlertDialog.Builder(MyApplication.currentContext).setIcon(0x7f0200a8)
				.setTitle(0x7f070028)
				.setMessage(0x7f0700bd)
				.setPositiveButton(0x7f070025,
					   new ConfirmDownloadListener(this, url))
				.setNegativeButton(0x7f070026,new DownloadCancelListener(this)).show();
		
		}
	}
