package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Runs after a comment is posted. It resets the comment input and puts the new comment at the head
 * of the short comment list on the detail page.
 */
final class PostedCommentUpdater implements Runnable {
	private ItemSearchTask holder;
	private AddCommentResult item;

	PostedCommentUpdater(ItemSearchTask holder, AddCommentResult item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void run() {
		// Clears the text, hides the soft keyboard using the input's window token, and finally
		// drops focus.
		WeShopDetailPageView.getCommentInput(holder.owner.pageView).setText("");
		WeShopDetailPageView.getInputMethodManager(holder.owner.pageView)
				.hideSoftInputFromWindow(WeShopDetailPageView
						.getCommentInput(holder.owner.pageView).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(holder.owner.pageView).setBackgroundResource(
				2130837522);
		WeShopDetailPageView.getCommentInput(holder.owner.pageView).clearFocus();

		if ((WeShopDetailPageView.getDetail(holder.owner.pageView).comments.items != null)
				&& (WeShopDetailPageView.getDetail(holder.owner.pageView).comments.items.size() > 0)) {
			// With one or two entries, the new comment is just prepended, so the list grows to at
			// most three.
			if ((WeShopDetailPageView.getDetail(holder.owner.pageView).comments.items.size() > 0)
					&& (WeShopDetailPageView.getDetail(holder.owner.pageView).comments.items.size() <= 2)) {
				WeShopDetailPageView.getDetail(holder.owner.pageView).comments.items.add(0,
						this.item.comment);
				WeShopDetailPageView.getCommentAdapter(holder.owner.pageView)
						.notifyDataSetChanged();
			} else {
				// Otherwise index 2 is removed before prepending, so the size stays the same
				// (three stays three).
				WeShopDetailPageView.getDetail(holder.owner.pageView).comments.items.remove(2);
				WeShopDetailPageView.getDetail(holder.owner.pageView).comments.items.add(0,
						this.item.comment);
				WeShopDetailPageView.getCommentAdapter(holder.owner.pageView)
						.notifyDataSetChanged();
			}
		} else {
			// A null or empty list gets a fresh list, a new adapter and a visible list view (0 is
			// View.VISIBLE).
			WeShopDetailPageView.getDetail(holder.owner.pageView).comments.items = new ArrayList();
			WeShopDetailPageView.getCommentListView(holder.owner.pageView).setVisibility(0);
			WeShopDetailPageView.getDetail(holder.owner.pageView).comments.items.add(this.item.comment);

			WeShopDetailPageView.setCommentAdapter(holder.owner.pageView,
					new CommentListAdapter(holder.owner.pageView,
							WeShopDetailPageView.getDetail(holder.owner.pageView).comments.items));
			WeShopDetailPageView.getCommentListView(holder.owner.pageView).setAdapter(
					WeShopDetailPageView.getCommentAdapter(holder.owner.pageView));
		}

		// Always ends by switching to tab 0.
		this.holder.owner.pageView.setTab(0);
	}
}
