/*
 * Stand-in for the payment SDK's plug-in starter (pay type 2), which can't be had: there is no
 * payment plug-in here, so it starts nothing and answers -1 (not started), and nothing is paid.
 */
package unnamed;

import android.app.Activity;

public final class PayResultChecker {

	public static int check(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return -1;
	}
}
