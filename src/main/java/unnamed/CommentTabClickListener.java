/*
 * Handles clicks on the comments tab. It shows the progress dialog and schedules CommentTabTask to
 * swap the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

final class CommentTabClickListener implements View.OnClickListener {
	final WeiboDetailBinder binder;

	CommentTabClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View arg0) {
		// A click on the tab already shown (2) does nothing; otherwise the task runs 500 ms later.
		if (WeiboDetailPageView.getCurrentTab(binder.pageView) != 2) {
			WeiboDetailPageView.getProgressDialog(binder.pageView).show();
			WeiboDetailPageView.getHandler(binder.pageView).postDelayed(new CommentTabTask(this), 500L);
		}
	}
}
