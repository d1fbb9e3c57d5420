/*
 * Merges a fetched page into the full list view on the UI thread. A refresh first empties both the
 * primary and the secondary item lists; otherwise new rows are appended. The result's primary
 * items are used if there are any, else its secondary items, and they go into the matching kept
 * list. Page 1 gets a new adapter, while later pages reuse the current adapter and notify it. The
 * refresh is always finished and the fetching flag cleared at the end.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CListFullView;

import java.util.Iterator;

public final class FullListUpdateTask implements Runnable {
	
	private CListFullView view;
	
	public FullListUpdateTask(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListFullView.getFooterView(this.view).setVisibility(8);
		// A refresh replaces the content, so both kept lists are emptied before the new rows go
		// in.
		if (CListFullView.isRefreshing(this.view)) {
			CListFullView.getPrimaryItems(this.view).clear();
			CListFullView.getSecondaryItems(this.view).clear();
		} else {
			// Not refreshing: if the last kept row is a footer and there is only one page, the
			// current adapter is pointed at the kept list and notified before new rows are added.
			// The same check follows for the secondary list.
			if ((CListFullView.getPrimaryItems(this.view).size() > 0)
					&& ((CListFullView.getPrimaryItems(this.view).get(CListFullView.getPrimaryItems(this.view).size() - 1) instanceof PrimaryListFooter))
					&& (CListFullView.getPageCount(this.view) == 1)) {
				PrimaryListAdapter adapter = (PrimaryListAdapter) CListFullView.getListView(this.view).getAdapter();
				adapter.items = CListFullView.getPrimaryItems(this.view);
				adapter.notifyDataSetChanged();
			}
			if ((CListFullView.getSecondaryItems(this.view).size() > 0)
					&& ((CListFullView.getSecondaryItems(this.view).get(CListFullView.getSecondaryItems(this.view).size() - 1) instanceof SecondaryListFooter))
					&& (CListFullView.getPageCount(this.view) == 1)) {
				SecondaryListAdapter adapter = (SecondaryListAdapter) CListFullView.getListView(this.view).getAdapter();
				adapter.items = CListFullView.getSecondaryItems(this.view);
				adapter.notifyDataSetChanged();
			}
		}
		// Primary items take priority; the secondary branch runs only when the result has no
		// primary items, and a result with neither adds nothing.
		if (CListFullView.getListResult(this.view).primaryItems.size() > 0) {
			Iterator iterator = CListFullView.getListResult(this.view).primaryItems.iterator();
			while (iterator.hasNext()) {
				PrimaryListItem item = (PrimaryListItem) iterator.next();
				CListFullView.getPrimaryItems(this.view).add(item);
			}
			// From page 2 on, the existing adapter gets the grown list and is notified rather than
			// replaced, so the list is not reset. A failed cast or a missing adapter is ignored,
			// and the rows stay in the kept list.
			if (CListFullView.getCurrentPage(this.view) > 1) {
				PrimaryListAdapter adapter = null;
				try {
					adapter = (PrimaryListAdapter) CListFullView.getListView(this.view).getAdapter();
					adapter.items = CListFullView.getPrimaryItems(this.view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// Page 1 or lower builds a new adapter over the kept primary list, using the
				// view's context and item loader.
				CListFullView.getListView(this.view).setAdapter(new PrimaryListAdapter(this.view, CListFullView.getHostContext(this.view), CListFullView.getItemLoader(this.view), CListFullView.getPrimaryItems(
						this.view)));
			}
		} else if (CListFullView.getListResult(this.view).secondaryItems.size() > 0) {
			Iterator iterator = CListFullView.getListResult(this.view).secondaryItems.iterator();
			while (iterator.hasNext()) {
				SecondaryListItem record = (SecondaryListItem) iterator.next();
				CListFullView.getSecondaryItems(this.view).add(record);
			}
			if (CListFullView.getCurrentPage(this.view) > 1) {
				SecondaryListAdapter adapter = null;
				try {
					adapter = (SecondaryListAdapter) CListFullView.getListView(this.view).getAdapter();
					adapter.items = CListFullView.getSecondaryItems(this.view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(this.view).setAdapter(new SecondaryListAdapter(this.view, CListFullView.getHostContext(this.view), CListFullView.getItemLoader(this.view),
								CListFullView.getSecondaryItems(this.view)));
			}
		}
		// Reached whether or not any rows arrived, so an empty page still ends the refresh and
		// clears fetching.
		CListFullView.finishRefresh(this.view);
		CListFullView.setFetching(this.view, false);
	}

}
