/*
 * Runs on a worker thread started by the phone-login click. It reads the phone and code fields,
 * builds the login URL and parses the reply. On success it records the token and the logged-in
 * flag in MyApplication's static fields, then posts the success runnable; otherwise it posts the
 * failure runnable.
 */
package unnamed;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequestRunnable implements Runnable {
	
	final PhoneLoginClickListener listener;
	
	LoginRequestRunnable(PhoneLoginClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity context = WeShopLoginView.getActivity(listener.view);
			String phone = WeShopLoginView.getPhoneInput(listener.view).getText().toString();
			String code = WeShopLoginView.getCodeInput(listener.view).getText().toString();
			StringBuilder urlBuilder = new StringBuilder(512);
			urlBuilder.append(AppConfig.getServerUrl(context, ""));
			urlBuilder.append("/weshop/login/WsUserLoginByPhone.");
			urlBuilder.append(AppConfig.pageExtension);
			urlBuilder.append("?phone=");
			// Both inputs are URL-encoded as UTF-8 before they are appended, so characters such as
			// & in them stay inside their parameter.
			urlBuilder.append(URLEncoder.encode(phone, "UTF-8"));
			urlBuilder.append("&code=");
			urlBuilder.append(URLEncoder.encode(code, "UTF-8"));
			urlBuilder.append(AppConfig.getCommonParams(context));
			String doc = HttpHelper.request(context, urlBuilder.toString(), 0, true, false);
			LoginResponse response = new LoginResponse(doc);
			if (response.status.success) {
				// The static token and flag are set on this thread before the success runnable is
				// posted, so both are in place when the activity finishes.
				MyApplication.weShopUserToken = response.token;
				MyApplication.isLoggedIn = true;
				WeShopLoginView.getHandler(listener.view).post(new LoginSuccessRunnable(this, response));
			} else {
				WeShopLoginView.getHandler(listener.view).post(new LoginFailureRunnable(this, response));
			}
		} catch (Exception e) {
			// Any failure in building, fetching or parsing goes to showConnectFailed instead of
			// the failure toast.
			e.printStackTrace();
			WeShopLoginView.showConnectFailed(listener.view);
		}
	}
	
}
