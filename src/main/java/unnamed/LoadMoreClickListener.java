/*
 * Handles a click on the load-more row. It shows the page's progress dialog, then runs the page's
 * load-more task on a new background thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

final class LoadMoreClickListener implements View.OnClickListener {
	private WeiboDetailAdapter adapter;

	LoadMoreClickListener(WeiboDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		WeiboDetailPageView.getProgressDialog(adapter.pageView).show();
		new Thread(WeiboDetailPageView.getLoadMoreTask(adapter.pageView)).start();
	}
}
