/*
 * When the user asks to retry a failed load, reloads the full list view.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CListFullView;

public final class FullListReloadListener implements Updater {
	
	private CListFullView view;

	public FullListReloadListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onRetry() {
		CListFullView.reload(this.view);
	}

}
