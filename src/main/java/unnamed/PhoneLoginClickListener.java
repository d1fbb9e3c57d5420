/*
 * Hides the keyboard attached to the code field, then starts a new thread for the login request,
 * which reads the inputs through this listener's view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
	
	final WeShopLoginView view;
	
	public PhoneLoginClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopLoginView.getInputManager(view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(view).getWindowToken(), 0);
		new Thread(new LoginRequestRunnable(this)).start();
	}
	
}
