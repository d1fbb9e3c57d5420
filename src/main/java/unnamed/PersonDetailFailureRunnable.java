/*
 * Posted when a person detail fetch returns a response without success. It gives that response and
 * the page context to the view's renderResult.
 */
package unnamed;

import cn.ralrotra.client2955519.view.PersonDetailPageView;

final class PersonDetailFailureRunnable implements Runnable {
	private PersonDetailLoader loader;
	private ActionResponse result;
	PersonDetailFailureRunnable(PersonDetailLoader loader, ActionResponse result) {
		this.loader = loader;
		this.result = result;
	}
	
	public final void run() {
		this.loader.view.renderResult(PersonDetailPageView.getContext(this.loader.view), this.result);
	}
}
