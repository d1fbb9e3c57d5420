/*
 * Retry hook for the person detail page: onRetry starts the page load again through the view's
 * loadPage with its context.
 */
package unnamed;

import cn.ralrotra.client2955519.view.PersonDetailPageView;

public final class PersonDetailRetryListener implements Updater {
	private PersonDetailPageView view;
	
	public PersonDetailRetryListener(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onRetry() {
		PersonDetailPageView.loadPage(this.view, PersonDetailPageView.getContext(this.view));
	}
}
