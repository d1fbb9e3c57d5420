/*
 * Launches the action of the detail's second link on click. The links list must hold at least two
 * LinkItems, or get(1) throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class SecondItemClickListener implements
		View.OnClickListener {
	private WeShopDetailPageView pageView;

	public SecondItemClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}

	@Override
	public final void onClick(View paramView) {
		ActionLauncher
				.launch(WeShopDetailPageView.getActivity(this.pageView),
						((LinkItem) WeShopDetailPageView.getDetail(this.pageView).links
								.get(1)).action, null);
	}
}
