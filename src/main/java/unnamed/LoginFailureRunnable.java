/*
 * Runs on the login view's UI handler after a rejected login. It shows the response's status
 * message as a short toast, reaching the activity through the request runnable's listener.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable {
	
	private LoginRequestRunnable parent;
	private LoginResponse result;
	
	LoginFailureRunnable(LoginRequestRunnable parent, LoginResponse result) {
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(parent.listener.view), this.result.status.message, Toast.LENGTH_SHORT).show();
	}
	
}
