/*
 * Runs on the page's handler after a comments-tab click and does the actual switch. It recolours
 * both tabs, shows the comments adapter in the list (creating it on first use) and updates the
 * page's next-page value. It then dismisses the progress dialog the click showed and records tab 2
 * as current. It shares the page view's adapter, next-page and current-tab state with
 * RepostTabTask and WeiboDetailBinder.
 */
package unnamed;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeiboDetailPageView;

final class CommentTabTask implements Runnable {
	private CommentTabClickListener listener;

	CommentTabTask(CommentTabClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// These colours are the reverse of RepostTabTask's, which marks tab 2 as the selected
		// one.
		WeiboDetailPageView.getCommentTab(listener.binder.pageView).setTextColor(listener.binder.pageView.getResources().getColor(R.color.tab_selected));
		WeiboDetailPageView.getRepostTab(listener.binder.pageView).setTextColor(listener.binder.pageView.getResources().getColor(R.color.text_normal));
		// The adapter is built only once and reused on later switches. With no comments, the list
		// is emptied of the other tab's rows.
		if (WeiboDetailPageView.getCommentAdapter(listener.binder.pageView) == null) {
			// Missing or empty comments leave the adapter null, so every later switch checks the
			// data again.
			if (listener.binder.detail.comments != null && listener.binder.detail.comments.items.size() > 0) {
				WeiboDetailPageView.setCommentAdapter(listener.binder.pageView, new WeiboDetailAdapter(listener.binder.pageView, listener.binder.activity,
						listener.binder.detail.comments.items));
				// The load-more row goes into the comments list itself, because the adapter keeps
				// that same list rather than a copy.
				if (listener.binder.detail.comments.nextPage != null) {
					WeiboDetailPageView.getCommentAdapter(listener.binder.pageView).items
							.add(new TextRowItem(WeiboDetailPageView.getActivity(listener.binder.pageView).getString(R.string.lbl_load_more)));
					WeiboDetailPageView.setNextPage(listener.binder.pageView, listener.binder.detail.comments.nextPage);
				}
				WeiboDetailPageView.getListView(listener.binder.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(listener.binder.pageView));
			} else {
				WeiboDetailPageView.getListView(listener.binder.pageView).setAdapter(null);
			}
		} else {
			WeiboDetailPageView.getListView(listener.binder.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(listener.binder.pageView));
			// A reused adapter still resets the next page, which a repost switch may have changed
			// in the meantime.
			WeiboDetailPageView.setNextPage(listener.binder.pageView, listener.binder.detail.comments.nextPage);
		}
		WeiboDetailPageView.getProgressDialog(listener.binder.pageView).dismiss();
		// Tab 2 is the value CommentTabClickListener checks to ignore clicks on the tab already
		// shown.
		WeiboDetailPageView.setCurrentTab(listener.binder.pageView, (byte) 2);
	}
}
