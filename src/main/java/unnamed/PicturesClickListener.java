/*
 * Starts a new BaseActivity screen for the detail's pictures. The intent carries the pictures
 * under the key "Pictures" and a fresh ActionItem of type 200002 under "ActionItem", so the
 * receiving activity must read both keys.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public PicturesClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(
				WeShopDetailPageView.getActivity(this.pageView),
				BaseActivity.class);
		localIntent.putExtra("Pictures",
				WeShopDetailPageView.getDetail(this.pageView).pictures);
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 200002;
		localIntent.putExtra("ActionItem", localActionItem);
		WeShopDetailPageView.getActivity(this.pageView)
				.startActivity(localIntent);
	}
}
