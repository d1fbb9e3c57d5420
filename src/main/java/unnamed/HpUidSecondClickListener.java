/*
 * On click, launches an action of type 200009 whose actionParam is "&hpUid=" followed by the
 * shop's contactUid, for example "&hpUid=7" for contact 7.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class HpUidSecondClickListener implements
		View.OnClickListener {
	private WeShopDetailPageView pageView;

	public HpUidSecondClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 200009;
		localActionItem.actionParam = ("&hpUid=" + WeShopDetailPageView
				.getDetail(this.pageView).shop.contactUid);
		ActionLauncher.launch(
				WeShopDetailPageView.getActivity(this.pageView),
				localActionItem, null);
	}
}
