/*
 * Callback that refreshes the module page view it was built with whenever a load is requested.
 */
package unnamed;

import cn.ralrotra.client2955519.view.ModulePageView;

public final class ModulePageRefreshListener implements Callback {
	private ModulePageView view;
	public ModulePageRefreshListener(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void onLoadRequested() {
		ModulePageView.refresh(this.view);
	}
}
