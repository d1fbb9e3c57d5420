/*
 * Callback that, when a load is requested, has the hosting activity apply the page's current
 * content data without fetching again.
 */
package unnamed;

import cn.ralrotra.client2955519.view.PersonDetailPageView;

public final class PersonDetailRefreshListener implements Callback {
	private PersonDetailPageView view;
	
	public PersonDetailRefreshListener(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onLoadRequested() {
		PersonDetailPageView.getContext(this.view).applyContentInfo(PersonDetailPageView.getPageData(this.view));
	}
}
