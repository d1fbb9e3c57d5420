/*
 * Checks for a connected active network before a payment step. When there is none it shows a short
 * toast itself, so callers only need to branch on the boolean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.ralrotra.client2955519.R;

/**
 * 支付前检查网络：没有连接时提示
 */
public final class NetworkChecker {
	private Activity activity;

	public NetworkChecker(Activity activity) {
		this.activity = activity;
	}

	public boolean isConnected() {
		// getActiveNetworkInfo gives null when no network is active; a null result and a network
		// that is present but not connected both count as offline.
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return true;
		}
		Toast.makeText(activity, R.string.tips_connect_failed, Toast.LENGTH_SHORT).show();
		return false;
	}
}
