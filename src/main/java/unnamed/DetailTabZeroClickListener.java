/*
 * Click handler that switches the detail page to tab 0 through its setTab.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class DetailTabZeroClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView view;

	public DetailTabZeroClickListener(WeShopDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		view.setTab(0);
	}
	
}
