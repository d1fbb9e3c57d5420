/*
 * When the user asks to retry a failed load, reloads the full list view.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CListFullView;

public final class FullListLoadListener implements Updater {
	
	private CListFullView view;

	public FullListLoadListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onRetry() {
		CListFullView.reload(this.view);
	}

}
