/*
 * On click, launches an action of type 200010 whose actionParam is "&shopId=" followed by the
 * shop's id, for example "&shopId=15" for shop 15.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class ShopIdClickListener implements
		View.OnClickListener {
	private WeShopDetailPageView pageView;

	public ShopIdClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 200010;
		localActionItem.actionParam = ("&shopId=" + WeShopDetailPageView
				.getDetail(this.pageView).shop.id);
		ActionLauncher.launch(
				WeShopDetailPageView.getActivity(this.pageView),
				localActionItem, null);
	}
}
