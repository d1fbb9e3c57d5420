/*
 * When a load is requested, only ends the full list view's refresh; no data is fetched here.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CListFullView;

public final class FullListRefreshListener implements Callback {
	
	private CListFullView view;

	public FullListRefreshListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onLoadRequested() {
		CListFullView.finishRefresh(this.view);
	}

}
