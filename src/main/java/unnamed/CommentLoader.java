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
			if (WeShopCommentListView.c(commentListView))
			{
				// Plain mode sends e(...) unchanged as the query.
				WeShopCommentListView.d(commentListView).actionParam = WeShopCommentListView.e(commentListView);
				commentPageResult = Logger.getCommentList(WeShopCommentListView.f(commentListView), WeShopCommentListView.d(commentListView).actionParam, 1, 20);
				// The flag given to a is the opposite of what c returned, so each run flips
				// between the two modes.
				WeShopCommentListView.a(commentListView, false);
			}
			else
			{
				// self=1 goes at the end, so the parameters at positions 1 and 2 that
				// CommentSubmitter reads keep their places.
				WeShopCommentListView.d(commentListView).actionParam = (new StringBuilder()).append(WeShopCommentListView.e(commentListView)).append("&self=1").toString();
				commentPageResult = Logger.getCommentList(WeShopCommentListView.f(commentListView), WeShopCommentListView.d(commentListView).actionParam, 1, 20);
				WeShopCommentListView.a(commentListView, true);
			}
			if(commentPageResult.status.success)
			{
				WeShopCommentListView.a(commentListView, commentPageResult.pageInfo.pageCount);
				WeShopCommentListView.b(commentListView, commentPageResult.pageInfo.pageIndex);
				// Equal g and h values mark the last page; any other pair leaves more pages to
				// load.
				if(WeShopCommentListView.g(commentListView) == WeShopCommentListView.h(commentListView))
				{
					WeShopCommentListView.i(commentListView).isLastPage = true;
				} else
				{
					WeShopCommentListView.i(commentListView).isLastPage = false;
				}
				if(commentPageResult.items.size()> 0)
				{
					final ArrayList<CommentItem> arraylist = commentPageResult.items;
					// Replaces rather than appends: j, the adapter's list, is cleared before the new
					// page is copied in, on the UI thread ahead of the success runnable.
					WeShopCommentListView.n(commentListView).post(new Runnable() {
						public void run() {
							WeShopCommentListView.j(commentListView).clear();
							CommentItem commentitem;
							for(Iterator<CommentItem> iterator = arraylist.iterator(); iterator.hasNext(); WeShopCommentListView.j(commentListView).add(commentitem))
							{
								commentitem = (CommentItem)iterator.next();
							}
						}
					});
					// The success runnable is posted only once k is non-null.
					if(WeShopCommentListView.k(commentListView) != null)
					{
						WeShopCommentListView.n(commentListView).post(new CommentLoadSuccessRunnable(this));
					}
				} else
				{
					// With no items the query reverts to the plain form and a short toast is
					// shown on the UI thread; j keeps its old items.
					WeShopCommentListView.d(commentListView).actionParam = WeShopCommentListView.e(commentListView);
					WeShopCommentListView.a(commentListView, WeShopCommentListView.f(commentListView), WeShopCommentListView.f(commentListView).getResources().getString(0x7f07017b));
					WeShopCommentListView.n(commentListView).post(new CommentLoadFailureRunnable(this));
				}
			} else
			{
				// A failed status keeps the mode and the query of the shown list and shows its message.
				WeShopCommentListView.a(commentListView, !WeShopCommentListView.c(commentListView));
				WeShopCommentListView.d(commentListView).actionParam = WeShopCommentListView.c(commentListView) ? WeShopCommentListView.e(commentListView) + "&self=1" : WeShopCommentListView.e(commentListView);
				WeShopCommentListView.a(commentListView, WeShopCommentListView.f(commentListView), commentPageResult.status.message);
				WeShopCommentListView.n(commentListView).post(new CommentLoadFailureRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a null result, puts back the query of the flag's mode and
			// posts the failure runnable.
			WeShopCommentListView.d(commentListView).actionParam = WeShopCommentListView.c(commentListView) ? WeShopCommentListView.e(commentListView) + "&self=1" : WeShopCommentListView.e(commentListView);
			WeShopCommentListView.n(commentListView).post(new CommentLoadFailureRunnable(this));
		}
	
    }

    final WeShopCommentListView commentListView;
}
