/*
 * Launches the action of the detail's third link on click. The links list must hold at least three
 * LinkItems, or get(2) throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class ThirdItemClickListener implements
		View.OnClickListener {
	private WeShopDetailPageView pageView;

	public ThirdItemClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}

	@Override
	public final void onClick(View paramView) {
		ActionLauncher
				.launch(WeShopDetailPageView.getActivity(this.pageView),
						((LinkItem) WeShopDetailPageView.getDetail(this.pageView).links
								.get(2)).action, null);
	}
}
