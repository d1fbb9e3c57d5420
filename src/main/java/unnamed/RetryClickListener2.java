package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

final class RetryClickListener2 implements View.OnClickListener {
	private WeiboDetailAdapter adapter;

	RetryClickListener2(WeiboDetailAdapter a) {
		adapter = a;
	}

	@Override
	public final void onClick(View v) {
		// Loading runs on a new thread, so any view updates made by the page's load-more task must
		// go back through the main thread.
		WeiboDetailPageView.getProgressDialog(adapter.pageView).show();
		new Thread(WeiboDetailPageView.getLoadMoreTask(adapter.pageView)).start();
	}
}
