/*
 * On click, launches an action of type 200009 with "&hpUid=" followed by the comment's userId.
 * This happens only for a userId above zero and when the list's action type is not 222; otherwise
 * the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class UserProfileClickListener implements View.OnClickListener {
    private CommentAdapter adapter;
    private CommentItem comment;

    UserProfileClickListener(CommentAdapter adapter, CommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        if ((this.comment.userId > 0L) && (WeShopCommentListView.getActionItem(this.adapter.listView).type != 222)) {
            ActionItem actionItem = new ActionItem();
            actionItem.type = 200009;
            actionItem.actionParam = ("&hpUid=" + this.comment.userId);
            ActionLauncher.launch(this.adapter.activity, actionItem, null);
        }
    }
}
