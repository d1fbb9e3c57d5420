package unnamed;


import cn.ralrotra.client2955519.view.WeShopCommentListView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Fetches page 1 of comments, 20 per page; UI changes and the adapter's list are posted through
 * n(...), never changed here.
 */
public final class CommentLoader
    implements Runnable
{

    public CommentLoader(WeShopCommentListView weShopCommentListView)
    {
        commentListView = weShopCommentListView;
    }

    public final void run()
    {
        try {

			CommentPageResult commentPageResult;
			// 在全部评论与只看自己的评论之间切换
			if (WeShopCommentListView.isOwnOnly(commentListView))
			{
				// Plain mode sends e(...) unchanged as the query.
				WeShopCommentListView.getActionItem(commentListView).actionParam = WeShopCommentListView.getBaseParams(commentListView);
				commentPageResult = Logger.getCommentList(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getActionItem(commentListView).actionParam, 1, 20);
				// The flag given to a is the opposite of what c returned, so each run flips
				// between the two modes.
				WeShopCommentListView.setOwnOnly(commentListView, false);
			}
			else
			{
				// self=1 goes at the end, so the parameters at positions 1 and 2 that
				// CommentSubmitter reads keep their places.
				WeShopCommentListView.getActionItem(commentListView).actionParam = (new StringBuilder()).append(WeShopCommentListView.getBaseParams(commentListView)).append("&self=1").toString();
				commentPageResult = Logger.getCommentList(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getActionItem(commentListView).actionParam, 1, 20);
				WeShopCommentListView.setOwnOnly(commentListView, true);
			}
			if(commentPageResult.status.success)
			{
				WeShopCommentListView.setPageCount(commentListView, commentPageResult.pageInfo.pageCount);
				WeShopCommentListView.setPageIndex(commentListView, commentPageResult.pageInfo.pageIndex);
				// Equal g and h values mark the last page; any other pair leaves more pages to
				// load.
				if(WeShopCommentListView.getPageCount(commentListView) == WeShopCommentListView.getPageIndex(commentListView))
				{
					WeShopCommentListView.getListView(commentListView).isLastPage = true;
				} else
				{
					WeShopCommentListView.getListView(commentListView).isLastPage = false;
				}
				if(commentPageResult.items.size()> 0)
				{
					final ArrayList<CommentItem> arraylist = commentPageResult.items;
					// Replaces rather than appends: j, the adapter's list, is cleared before the new
					// page is copied in, on the UI thread ahead of the success runnable.
					WeShopCommentListView.getUiHandler(commentListView).post(new Runnable() {
						public void run() {
							WeShopCommentListView.getComments(commentListView).clear();
							CommentItem commentitem;
							for(Iterator<CommentItem> iterator = arraylist.iterator(); iterator.hasNext(); WeShopCommentListView.getComments(commentListView).add(commentitem))
							{
								commentitem = (CommentItem)iterator.next();
							}
						}
					});
					// The success runnable is posted only once k is non-null.
					if(WeShopCommentListView.getCommentAdapter(commentListView) != null)
					{
						WeShopCommentListView.getUiHandler(commentListView).post(new CommentLoadSuccessRunnable(this));
					}
				} else
				{
					// With no items the query reverts to the plain form and a short toast is
					// shown on the UI thread; j keeps its old items.
					WeShopCommentListView.getActionItem(commentListView).actionParam = WeShopCommentListView.getBaseParams(commentListView);
					WeShopCommentListView.showMessage(commentListView, WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getActivity(commentListView).getResources().getString(0x7f07017b));
					WeShopCommentListView.getUiHandler(commentListView).post(new CommentLoadFailureRunnable(this));
				}
			} else
			{
				// A failed status keeps the mode and the query of the shown list and shows its message.
				WeShopCommentListView.setOwnOnly(commentListView, !WeShopCommentListView.isOwnOnly(commentListView));
				WeShopCommentListView.getActionItem(commentListView).actionParam = WeShopCommentListView.isOwnOnly(commentListView) ? WeShopCommentListView.getBaseParams(commentListView) + "&self=1" : WeShopCommentListView.getBaseParams(commentListView);
				WeShopCommentListView.showMessage(commentListView, WeShopCommentListView.getActivity(commentListView), commentPageResult.status.message);
				WeShopCommentListView.getUiHandler(commentListView).post(new CommentLoadFailureRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a null result, puts back the query of the flag's mode and
			// posts the failure runnable.
			WeShopCommentListView.getActionItem(commentListView).actionParam = WeShopCommentListView.isOwnOnly(commentListView) ? WeShopCommentListView.getBaseParams(commentListView) + "&self=1" : WeShopCommentListView.getBaseParams(commentListView);
			WeShopCommentListView.getUiHandler(commentListView).post(new CommentLoadFailureRunnable(this));
		}
	
    }

    final WeShopCommentListView commentListView;
}
