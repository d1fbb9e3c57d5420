/*
 * Asks the server, on a worker thread, to send a login code to the entered phone number. It builds
 * the URL from the server base, the page extension, the encoded phone and the common parameters.
 * It then fetches the reply and reads its StatusInfo object into an ActionResponse.
 */
package unnamed;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopLoginView;

import org.json.JSONObject;

import java.net.URLEncoder;

final class SendCodeRequestRunnable implements Runnable {
	
	final SendCodeClickListener listener;
	
	SendCodeRequestRunnable(SendCodeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity context = WeShopLoginView.getActivity(listener.view);
			String phone = WeShopLoginView.getPhoneInput(listener.view).getText().toString();
			StringBuilder urlBuilder = new StringBuilder(256);
			urlBuilder.append(AppConfig.getServerUrl(context, ""));
			urlBuilder.append("/weshop/login/WsUserLoginSendPhoneCode.");
			urlBuilder.append(AppConfig.pageExtension);
			urlBuilder.append("?phone=");
			urlBuilder.append(URLEncoder.encode(phone, "UTF-8"));
			urlBuilder.append(AppConfig.getCommonParams(context));
			String doc = HttpHelper.request(context, urlBuilder.toString(), 0, true, false);
			// A reply that is not valid JSON or lacks a StatusInfo object throws here and ends in
			// showConnectFailed.
			ActionResponse response = new ActionResponse(new JSONObject(doc).getJSONObject("StatusInfo"));
			// Only a failed status or a failed request posts a message to the UI. Success posts
			// nothing.
			if (!response.success) {
				WeShopLoginView.getHandler(listener.view).post(new SendCodeResultRunnable(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopLoginView.showConnectFailed(listener.view);
		}
	}
	
}
