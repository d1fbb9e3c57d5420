/*
 * Runs off the UI thread and fetches the current page of the full list view's module. It stores
 * the result on the view and clears its first-load flag. Success is handed to the view to post. A
 * failed response, or an exception, is posted to the UI handler as a message task or an error
 * task.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CListFullView;

public final class FullListLoadTask implements Runnable {
	final CListFullView view;

	public FullListLoadTask(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListFullView.setFetching(this.view, true);
		try {
			// The empty string and the 0 are fixed arguments; the page number and extra parameter
			// come from the view's current state.
			CListFullView.setListResult(this.view, Logger.fetchList(CListFullView.getHostContext(this.view), CListFullView.getModuleKey(this.view), "",
					CListFullView.getCurrentPage(this.view), 0, CListFullView.getExtraParam(this.view)));
			CListFullView.setFirstLoad(this.view, false);
			if (CListFullView.getListResult(this.view).response.success) {
				CListFullView.postResult(this.view);
			} else {
				final ActionResponse actionResponse = CListFullView.getListResult(this.view).response;
				final String feedback = CListFullView.getListResult(this.view).response.message;

				CListFullView.getUiHandler(this.view).post(new FullListMessageTask(this, actionResponse, feedback));
			}
		} catch (Exception ex) {
			// Clears the fetching flag set at the start before the error is shown on the UI
			// thread.
			CListFullView.setFetching(this.view, false);
			CListFullView.getUiHandler(this.view).post(new FullListErrorTask(this, ex));
		}
	}
}
