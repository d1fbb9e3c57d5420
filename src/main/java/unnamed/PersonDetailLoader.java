/*
 * Fetches a person detail page in the background and acts on the response. On success, it loads
 * the returned HTML into the page, clears the loading flag and closes the progress dialog. On an
 * unsuccessful response, it posts that response for rendering. On an exception, it clears the
 * flag, closes the dialog and posts an error dialog.
 */
package unnamed;

import cn.ralrotra.client2955519.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
	final PersonDetailPageView view;
	public PersonDetailLoader(PersonDetailPageView view) {
		this.view = view;
	}
	
	public final void run() {
		// Nothing happens if a load is already marked in progress.
		if (!PersonDetailPageView.isLoading(this.view)) {
			PersonDetailPageView.setLoading(this.view, true);
			Logger.debug("AppDebug", "StartLoadingHtml");
			try {
				PersonDetailPageView.setPageResult(this.view, Logger.fetchContent(PersonDetailPageView.getContext(this.view), PersonDetailPageView.getRequestParams(this.view).actionId, PersonDetailPageView.getRequestParams(this.view).title, "", PersonDetailPageView.getRequestParams(this.view).extra, 1, 0, "", "", 200, PersonDetailPageView.getRequestParams(this.view), true));
				Logger.debug("AppDebug", "EndLoadingHtml");
				if (!PersonDetailPageView.getPageData(this.view).response.success) {
					PersonDetailPageView.getHandler(this.view).post(new PersonDetailFailureRunnable(this, PersonDetailPageView.getPageData(this.view).response));
				} else {
					PersonDetailPageView.loadPageWithCode(this.view, PersonDetailPageView.getContext(this.view), PersonDetailPageView.getPageData(this.view).html);
					PersonDetailPageView.setLoading(this.view, false);
					PersonDetailPageView.getProgressDialog(this.view).dismiss();
				}
			} catch (Exception error) {
				error.printStackTrace();
				PersonDetailPageView.setLoading(this.view, false);
				PersonDetailPageView.getProgressDialog(this.view).dismiss();
				PersonDetailPageView.getHandler(this.view).post(new PersonDetailLoadErrorDialog(this, error));
			}
		}
	}
}
