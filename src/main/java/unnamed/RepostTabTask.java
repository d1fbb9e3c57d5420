/*
 * Runs on the page's handler after a reposts-tab click and performs the switch. It recolours both
 * tabs, shows the reposts adapter in the list (creating it the first time) and updates the page's
 * next-page value. It then dismisses the progress dialog the click opened and records tab 1 as
 * current. It shares adapter, next-page and current-tab state on the page view with CommentTabTask
 * and WeiboDetailBinder.
 */
package unnamed;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeiboDetailPageView;

final class RepostTabTask implements Runnable {
	private RepostTabClickListener listener;

	RepostTabTask(RepostTabClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// These colours are the reverse of CommentTabTask's, which marks tab 1 as the selected
		// one.
		WeiboDetailPageView.getRepostTab(listener.binder.pageView).setTextColor(listener.binder.pageView.getResources().getColor(R.color.tab_selected));
		WeiboDetailPageView.getCommentTab(listener.binder.pageView).setTextColor(listener.binder.pageView.getResources().getColor(R.color.text_normal));
		// The adapter is built only once and reused afterwards. With no reposts, the list is
		// emptied of the other tab's rows.
		if (WeiboDetailPageView.getRepostAdapter(listener.binder.pageView) == null) {
			// Missing or empty reposts leave the adapter null, so each later switch tests the data
			// again.
			if (listener.binder.detail.reposts != null && listener.binder.detail.reposts.items.size() > 0) {
				WeiboDetailPageView.setRepostAdapter(listener.binder.pageView, new WeiboDetailAdapter(listener.binder.pageView, listener.binder.activity,
						listener.binder.detail.reposts.items));
				// The load-more row is appended to the reposts list itself, since the adapter
				// holds that same list and not a copy.
				if (listener.binder.detail.reposts.nextPage != null) {
					WeiboDetailPageView.getRepostAdapter(listener.binder.pageView).items
							.add(new TextRowItem(WeiboDetailPageView.getActivity(listener.binder.pageView).getString(R.string.lbl_load_more)));
					WeiboDetailPageView.setNextPage(listener.binder.pageView, listener.binder.detail.reposts.nextPage);
				}
				WeiboDetailPageView.getListView(listener.binder.pageView).setAdapter(WeiboDetailPageView.getRepostAdapter(listener.binder.pageView));
			} else {
				WeiboDetailPageView.getListView(listener.binder.pageView).setAdapter(null);
			}
		} else {
			WeiboDetailPageView.getListView(listener.binder.pageView).setAdapter(WeiboDetailPageView.getRepostAdapter(listener.binder.pageView));
			// Even with a reused adapter the next page is reset, because a comments switch may
			// have replaced it.
			WeiboDetailPageView.setNextPage(listener.binder.pageView, listener.binder.detail.reposts.nextPage);
		}
		WeiboDetailPageView.getProgressDialog(listener.binder.pageView).dismiss();
		// Tab 1 is the value RepostTabClickListener checks to ignore clicks on the tab already
		// shown.
		WeiboDetailPageView.setCurrentTab(listener.binder.pageView, (byte) 1);
	}
}
