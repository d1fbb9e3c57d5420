/*
 * Shows a module page either as HTML in the web view or as an image with native content, depending
 * on whether the page data's html is empty. The view is refreshed either way.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.ModulePageView;

public final class ModulePageContentUpdater implements Runnable {
	private ModulePageView view;
	public ModulePageContentUpdater(ModulePageView view) {
		this.view = view;
	}
	
	public final void run() {
		if (!ModulePageView.getPageData(this.view).html.equals("")) {
			ModulePageView.getImageView(this.view).setVisibility(View.GONE);
			ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
			// Relative links in the HTML resolve against the server URL from AppConfig.
			ModulePageView.getWebView(this.view).loadDataWithBaseURL(AppConfig.getServerUrl(ModulePageView.getContext(this.view), ""), ModulePageView.getPageData(this.view).html, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(this.view).setVisibility(View.GONE);
			ModulePageView.getImageView(this.view).setVisibility(View.VISIBLE);
			// A colour of 0 is treated as unset and leaves the image background unchanged.
			if (ModulePageView.getPageData(this.view).backgroundColor != 0) {
				ModulePageView.getImageView(this.view).setBackgroundColor(ModulePageView.getPageData(this.view).backgroundColor);
			}
			if (ModulePageView.getPageData(this.view).url != null && !ModulePageView.getPageData(this.view).url.equals("")) {
				ModulePageView.getContext(this.view).imageLoader.loadImage(ModulePageView.getContext(this.view), ModulePageView.getPageData(this.view).url, ModulePageView.getImageView(this.view), null, 0, 0, null, 0);
			}
			ModulePageView.getPageRenderer(this.view).render(ModulePageView.getPageData(this.view), ModulePageView.getContext(this.view));
			// The loading flag is cleared only on this native branch.
			ModulePageView.setLoading(this.view, false);
		}
		ModulePageView.refresh(this.view);
	}
}
