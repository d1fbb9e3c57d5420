/*
 * Checks the user's login on a background thread by requesting the WsUserLoginCheck page with
 * AppConfig's server URL and common parameters. On the UI thread, a successful status copies the
 * returned id, name and token into MyApplication's static fields. A null result shows a
 * network-error message, which needs the context to be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.R;

public final class LoginCheckTask extends AsyncTask {

	private Context context;
	private LoginCheckResult result;
	public LoginCheckTask(Context context) {
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object o) {
		LoginCheckResult userInfo = (LoginCheckResult) o;
		if (userInfo != null) {
			if (userInfo.status.success) {
				// This reads the field set in loadUserInfo, which is the same object passed in as
				// userInfo.
				MyApplication.weShopUserId = result.userId;
				MyApplication.weShopUserName = result.userName;
				MyApplication.weShopUserToken = result.userToken;
			}
		} else {
			ActionLauncher.showMessage((Activity)this.context,
					this.context.getString(R.string.Exception_NetworkError),
					null);
		}
		super.onPostExecute(userInfo);
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}

	private LoginCheckResult loadUserInfo() {
		try {
			Context context = this.context;
			String serviceUri = AppConfig.getServerUrl(context, "") + "/weshop/login/WsUserLoginCheck."
					+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
			result = new LoginCheckResult(HttpHelper.request(context, serviceUri, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the request or parsing throws before result has been set, this returns null, and
		// onPostExecute shows the network error.
		return result;
	}

}
