/*
 * Posted to the view's handler when a loaded result isn't marked done. It hands that response and
 * the page context to the view's renderResult.
 */
package unnamed;

import cn.ralrotra.client2955519.view.ModulePageView;

final class ModulePageLoadedCallback implements Runnable {
	private ModulePageLoader loader;
	private ActionResponse result;
	ModulePageLoadedCallback(ModulePageLoader loader, ActionResponse result) {
		this.loader = loader;
		this.result = result;
	}
	
	public final void run() {
		this.loader.view.renderResult(ModulePageView.getContext(this.loader.view), this.result);
	}
}
