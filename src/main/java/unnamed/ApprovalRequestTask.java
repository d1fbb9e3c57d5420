/*
 * Sends the approval request for one comment off the UI thread and hands the outcome back to the
 * list's UI handler. A successful status posts ApprovalSuccessUpdater, and a failed status posts
 * ApprovalFailureUpdater. Any exception posts ApprovalDismissUpdater, so the progress dialog
 * opened by the click listener is closed on each of the three paths.
 */
package unnamed;

import org.json.JSONObject;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopCommentListView;

final class ApprovalRequestTask implements Runnable {
    final ApprovalClickListener clickListener;

    ApprovalRequestTask(ApprovalClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = this.clickListener.adapter.activity;
            long commentId = this.clickListener.comment.commentId;
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/item/WsCommentApproval." + AppConfig.pageExtension + "?commentId=" + commentId
                    + AppConfig.getCommonParams(activity);
            // Only the StatusInfo object of the JSON reply is read; a reply that is not JSON, or
            // that lacks that key, throws and falls to the catch.
            ActionResponse localActionResponse = new ActionResponse(
                    new JSONObject(HttpHelper.request(activity, url, 0, true, false)).getJSONObject("StatusInfo"));
            if (localActionResponse.success)
                WeShopCommentListView.getUiHandler(this.clickListener.adapter.listView).post(new ApprovalSuccessUpdater(this, localActionResponse));
            else
                WeShopCommentListView.getUiHandler(this.clickListener.adapter.listView).post(new ApprovalFailureUpdater(this, localActionResponse));
        } catch (Exception localException) {
            localException.printStackTrace();
            WeShopCommentListView.getUiHandler(this.clickListener.adapter.listView).post(new ApprovalDismissUpdater(this));
        }
    }
}
