/*
 * Posted to the UI handler when sending a code fails, it passes the response message, along with
 * the view's activity, to the login view's showMessage.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
	
	private SendCodeRequestRunnable parent;
	private ActionResponse result;
	
	SendCodeResultRunnable(SendCodeRequestRunnable parent, ActionResponse result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopLoginView.showMessage(parent.listener.view, WeShopLoginView.getActivity(parent.listener.view), this.result.message);
	}
	
}
