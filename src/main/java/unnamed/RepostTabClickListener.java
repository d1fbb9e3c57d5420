/*
 * Handles clicks on the reposts tab. It shows the progress dialog and schedules RepostTabTask to
 * swap the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

final class RepostTabClickListener implements View.OnClickListener {
	final WeiboDetailBinder binder;

	RepostTabClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		// Nothing happens if tab 1 is already current; otherwise the task runs 500 ms later.
		if (WeiboDetailPageView.getCurrentTab(binder.pageView) != 1) {
			WeiboDetailPageView.getProgressDialog(binder.pageView).show();
			WeiboDetailPageView.getHandler(binder.pageView).postDelayed(new RepostTabTask(this), 500L);
		}
	}
}
