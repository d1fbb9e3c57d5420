/*
 * Shows a long toast made of a string resource, ': ' and the WebView's error description;
 * ShopWebViewClient posts it to the detail view's handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.ralrotra.client2955519.view.WeShopAroundDetailView;

final class ShowErrorToastRunnable implements Runnable {  

		private ShopWebViewClient client;  

		private String message;  

		ShowErrorToastRunnable(ShopWebViewClient client, String message) {
			this.client = client;
			this.message = message;
		}


		@TargetApi(Build.VERSION_CODES.FROYO)
		@Override
		public void run() {
			// A duration of 1 is Toast.LENGTH_LONG.
			Toast.makeText(WeShopAroundDetailView.getHostActivity(client.detailView), (new StringBuilder())
				.append(WeShopAroundDetailView.getHostActivity(client.detailView).getString(0x7f07004f)).append(": ").append(message).toString(), 1).show();
		}
	}
