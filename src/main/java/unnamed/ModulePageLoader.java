/*
 * Fetches a module page in the background and routes the result. A response not marked done is
 * rendered through a posted callback. A done response is shown and the progress dialog closed. Any
 * exception clears the loading flag, closes the progress dialog and posts an error dialog offering
 * retry.
 */
package unnamed;

import cn.ralrotra.client2955519.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
	final ModulePageView view;
	public ModulePageLoader(ModulePageView view) {
		this.view = view;
	}
	
	public final void run() {
		try {
			// A run that starts while the loading flag is set returns without doing anything.
			if (!ModulePageView.isLoading(this.view)) {
				ModulePageView.setLoading(this.view, true);
				ModulePageView.setPageResult(this.view, Logger.fetchPage(ModulePageView.getContext(this.view), ModulePageView.getPageKey(this.view), ModulePageView.getPageParams(this.view)));
				if (!ModulePageView.getPageData(this.view).result.done) {
					ActionResponse result = ModulePageView.getPageData(this.view).result;
					ModulePageView.getHandler(this.view).post(new ModulePageLoadedCallback(this, result));
				} else {
					 ModulePageView.showResult(this.view);
					ModulePageView.getProgressDialog(this.view).dismiss();
				}
			}
		} catch (Exception error) {
			error.printStackTrace();
			ModulePageView.setLoading(this.view, false);
			ModulePageView.getProgressDialog(this.view).dismiss();
			ModulePageView.getErrorHandler(this.view).post(new ModulePageLoadErrorDialog(this, error));
		}
	}
}
