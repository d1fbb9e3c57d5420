/*
 * Starts loading the next page when the full list is scrolled to its bottom, provided more pages
 * remain and no load is running.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CListFullView;

public final class FullListScrollListener implements ScrollListener {
	
	private CListFullView view;

	public FullListScrollListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Triggers once per bottom position. The list must be taller than the screen, the last row
		// must be visible, and the first visible index must differ from the one stored by the last
		// trigger. For example, 20 rows with 8 visible from index 12 triggers once, and later
		// scroll events at 12 do not.
		if ((visibleItemCount < totalItemCount)
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != CListFullView.getLastScrollIndex(view))) {
			CListFullView.setLastScrollIndex(view, firstVisibleItem);
			if ((CListFullView.getCurrentPage(view) < CListFullView.getPageCount(view))
					&& (!CListFullView.isLoading(view))) {
				// Clearing the refreshing flag marks this as an append, so the update task keeps
				// the rows already shown.
				CListFullView.setRefreshing(view, false);
				CListFullView.advancePage(view);
				// 0 is View.VISIBLE; the update task hides the footer again with 8 (GONE).
				CListFullView.getFooterView(view).setVisibility(0);
				Thread thread = new Thread(CListFullView.getLoadTask(view));
				thread.start();
			}
		}
	}

}
