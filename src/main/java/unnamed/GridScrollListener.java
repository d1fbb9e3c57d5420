/*
 * Starts loading the next page of the image and text grid when it is scrolled to its bottom, and
 * shows a progress dialog while the load thread runs.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2955519.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {

	private CListGridImgTxtView view;

	public GridScrollListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// All five checks must hold: the grid is taller than the screen, the last cell is visible,
		// this first index has not triggered before, more pages remain, and no load is running.
		// For example, page 2 of 3 with 30 cells, 10 of them visible from index 20, triggers once.
		if ((visibleItemCount < totalItemCount)
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != CListGridImgTxtView.getLastScrollIndex(this.view))
				&& (CListGridImgTxtView.getCurrentPage(this.view) < CListGridImgTxtView.getPageCount(this.view))
				&& (!CListGridImgTxtView.isLoading(this.view))) {
			CListGridImgTxtView.setLastScrollIndex(this.view, firstVisibleItem);
			// Clearing the refreshing flag marks the coming load as an append to the current
			// cells.
			CListGridImgTxtView.setRefreshing(this.view, false);
			CListGridImgTxtView.advancePage(this.view);
			CListGridImgTxtView.getProgressDialog(this.view).show();
			Thread loadThread = new Thread(CListGridImgTxtView.getLoadTask(this.view));
			loadThread.start();
		}
	}

}
