/*
 * Posted after a successful login. On the UI thread it toasts the status message, then finishes
 * the hosting activity, which closes the login screen.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	
	private LoginRequestRunnable parent;
	private LoginResponse result;
	
	LoginSuccessRunnable(LoginRequestRunnable parent, LoginResponse result) {
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(parent.listener.view), this.result.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(parent.listener.view).finish();
	}
	
}
