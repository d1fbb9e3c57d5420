/*
 * Launches the action of the detail's first link on click. The links list must hold at least one
 * LinkItem, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class FirstItemClickListener2 implements
		View.OnClickListener {
	private WeShopDetailPageView pageView;

	public FirstItemClickListener2(WeShopDetailPageView view) {
		this.pageView = view;
	}

	@Override
	public final void onClick(View paramView) {
		ActionLauncher
				.launch(WeShopDetailPageView.getActivity(this.pageView),
						((LinkItem) WeShopDetailPageView.getDetail(this.pageView).links
								.get(0)).action, null);
	}
}
