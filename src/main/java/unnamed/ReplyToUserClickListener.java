/*
 * Prepares the detail page's comment input for a reply to one comment. It restyles and focuses the
 * field, fills it with an @nickname: prefix and places the cursor after it. It then opens the soft
 * keyboard and stores the reply id and target comment id on the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class ReplyToUserClickListener implements View.OnClickListener {
	
	private CommentListAdapter adapter;
	private CommentItem item;
	private int position;
	
	ReplyToUserClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopDetailPageView.getCommentInput(adapter.detailView).setBackgroundResource(R.drawable.reply_box_normal_bg);
		WeShopDetailPageView.getCommentInput(adapter.detailView).requestFocus();
		WeShopDetailPageView.setReplyPrefix(adapter.detailView, "@" + item.nickname + ":");
		WeShopDetailPageView.getCommentInput(adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(adapter.detailView));
		// The prefix adds two characters to the nickname, the @ and the colon, so the cursor lands
		// at its end; for the nickname Ann that is index 5.
		WeShopDetailPageView.getCommentInput(adapter.detailView).setSelection(item.nickname.length() + 2);
		InputMethodManager imm = (InputMethodManager)WeShopDetailPageView.getCommentInput(adapter.detailView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopDetailPageView.getCommentInput(adapter.detailView), 0);
		// These reads come from the list entry at the bound position.
		WeShopDetailPageView.setReplyId(adapter.detailView, ((CommentItem)adapter.items.get(position)).replyId);
		WeShopDetailPageView.setReplyTarget(adapter.detailView, ((CommentItem)adapter.items.get(position)).commentId);
	}
	
}
