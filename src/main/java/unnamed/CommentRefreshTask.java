/*
 * Reloads page 1 of the review comment list, 20 items, off the UI thread. Only a successful status
 * clears the current comments, stores the result and calls updateList. A failed status or an
 * exception leaves the list unchanged, and the exception's stack trace is printed.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

public final class CommentRefreshTask
  implements Runnable
{
  private WeShopCommentListView listView;

  public CommentRefreshTask(WeShopCommentListView paramWeShopCommentListView)
  {
    this.listView = paramWeShopCommentListView;
  }

  @Override
  public final void run()
  {
    try
    {
      CommentPageResult localCommentPageResult = Logger.getReviewCommentList(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getActionItem(this.listView).actionParam, 1,20);
      if (localCommentPageResult.status.success)
      {
        WeShopCommentListView.getComments(this.listView).clear();
        WeShopCommentListView.setResult(this.listView, localCommentPageResult);
        WeShopCommentListView.updateList(this.listView);
        return;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
