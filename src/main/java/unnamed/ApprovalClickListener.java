package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class ApprovalClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final WeShopCommentViewHolder holder;

	ApprovalClickListener(CommentAdapter adapter, CommentItem comment,
			WeShopCommentViewHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}

	@Override
	public final void onClick(View paramView) {
		// Shows the progress dialog. The approval request starts on a new thread only when
		// checkLogin passes.
		WeShopCommentListView.getProgressDialog(this.adapter.listView).show();
		if (ImageUtils.checkLogin((Context) adapter.activity))
			new Thread(new ApprovalRequestTask(this)).start();
	}
}
