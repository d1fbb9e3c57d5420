/*
 * Retry hook for a module page: onRetry calls ModulePageView.retry for the stored view.
 */
package unnamed;

import cn.ralrotra.client2955519.view.ModulePageView;

public final class ModulePageRetryListener implements Updater {
	private ModulePageView view;
	public ModulePageRetryListener(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void onRetry() {
		ModulePageView.retry(this.view);
	}
}
