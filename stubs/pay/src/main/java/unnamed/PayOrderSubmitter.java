/*
 * Stand-in for the payment SDK's secure payer (pay type 1), which can't be had: it shows no
 * payment screen and takes no money. It answers on the caller's handler, as the SDK does, with
 * the result string "resultStatus={6001};memo={...};result={}" (the user cancelled); only a test's
 * own call (answerPaid) makes the next answer "resultStatus={9000}" with the order info.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class PayOrderSubmitter {

	private static boolean paid;

	/** a test's call: the next payment answers paid */
	public static void answerPaid() {
		paid = true;
	}

	public boolean submit(String orderInfo, Handler handler, int what, Activity activity) {
		String result = paid ? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
				: "resultStatus={6001};memo={操作已经取消。};result={}";
		paid = false;
		handler.sendMessage(handler.obtainMessage(what, result));
		return true;
	}
}
