/*
 * After a comment is posted, clears the detail page's input, hides the keyboard and drops focus on
 * the UI thread. It then puts the new comment at the top of the detail's short comment list and
 * switches to tab 0.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

import java.util.ArrayList;

final class PostedCommentUpdater implements Runnable {
	private CommentPostTask holder;
	private AddCommentResult item;

	PostedCommentUpdater(CommentPostTask holder, AddCommentResult item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getCommentInput(holder.listener.detailView).setText("");
		WeShopDetailPageView.getInputMethodManager(holder.listener.detailView)
				.hideSoftInputFromWindow(WeShopDetailPageView
						.getCommentInput(holder.listener.detailView).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(holder.listener.detailView).setBackgroundResource(
				2130837522);
		WeShopDetailPageView.getCommentInput(holder.listener.detailView).clearFocus();

		if ((WeShopDetailPageView.getDetail(holder.listener.detailView).comments.items != null)
				&& (WeShopDetailPageView.getDetail(holder.listener.detailView).comments.items.size() > 0)) {
			// With one or two comments, the new comment is only inserted at index 0, so the list
			// grows to at most three.
			if ((WeShopDetailPageView.getDetail(holder.listener.detailView).comments.items.size() > 0)
					&& (WeShopDetailPageView.getDetail(holder.listener.detailView).comments.items.size() <= 2)) {
				WeShopDetailPageView.getDetail(holder.listener.detailView).comments.items.add(0,
						this.item.comment);
				WeShopDetailPageView.getCommentAdapter(holder.listener.detailView)
						.notifyDataSetChanged();
			} else {
				// With three or more comments, index 2 is removed before the insert: A, B, C
				// becomes new, A, B.
				WeShopDetailPageView.getDetail(holder.listener.detailView).comments.items.remove(2);
				WeShopDetailPageView.getDetail(holder.listener.detailView).comments.items.add(0,
						this.item.comment);
				WeShopDetailPageView.getCommentAdapter(holder.listener.detailView)
						.notifyDataSetChanged();
			}
		} else {
			// With no list, or an empty one, a new list holds only the new comment. The list view
			// is made visible, and a new CommentListAdapter is built over that list and attached.
			WeShopDetailPageView.getDetail(holder.listener.detailView).comments.items = new ArrayList();
			WeShopDetailPageView.getListView(holder.listener.detailView).setVisibility(0);
			WeShopDetailPageView.getDetail(holder.listener.detailView).comments.items.add(this.item.comment);

			WeShopDetailPageView.setCommentAdapter(holder.listener.detailView,
					new CommentListAdapter(holder.listener.detailView,
							WeShopDetailPageView.getDetail(holder.listener.detailView).comments.items));
			WeShopDetailPageView.getListView(holder.listener.detailView).setAdapter(
					WeShopDetailPageView.getCommentAdapter(holder.listener.detailView));
		}

		this.holder.listener.detailView.setTab(0);
	}
}
