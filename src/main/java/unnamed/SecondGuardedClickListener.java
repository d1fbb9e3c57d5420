/*
 * On click, launches the shop's contactAction from the detail page, but only after
 * ImageUtils.checkLogin passes for the page's activity; otherwise this listener launches nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class SecondGuardedClickListener implements
		View.OnClickListener {
	private WeShopDetailPageView pageView;

	public SecondGuardedClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}

	@Override
	public final void onClick(View paramView) {
		if (ImageUtils.checkLogin(WeShopDetailPageView
				.getActivity(this.pageView)))
			ActionLauncher
					.launch(WeShopDetailPageView.getActivity(this.pageView),
							WeShopDetailPageView.getDetail(this.pageView).shop.contactAction,
							null);
	}
}
