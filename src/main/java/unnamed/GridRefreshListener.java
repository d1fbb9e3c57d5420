/*
 * When a load is requested, completes the grid's refresh view with the grid's current refresh
 * state.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CListGridImgTxtView;

public final class GridRefreshListener implements Callback {

	private CListGridImgTxtView view;

	public GridRefreshListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onLoadRequested() {
		CListGridImgTxtView.getRefreshView(this.view).completeRefresh(CListGridImgTxtView.getRefreshState(this.view));
	}

}
