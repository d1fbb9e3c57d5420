/*
 * Moves the last loaded page into the list's comments on the UI thread, then clears the loading
 * flag.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListAppender
  implements Runnable
{
  private WeShopCommentListView listView;

  public CommentListAppender(WeShopCommentListView paramWeShopCommentListView)
  {
    this.listView = paramWeShopCommentListView;
  }

  @Override
  public final void run()
  {
    // A refresh empties the existing rows first, so the new page replaces them instead of being
    // appended.
    if (WeShopCommentListView.isRefreshing(this.listView))
      WeShopCommentListView.getComments(this.listView).clear();
    if (WeShopCommentListView.getResult(this.listView).items.size() > 0)
    {
      Iterator localIterator = WeShopCommentListView.getResult(this.listView).items.iterator();
      while (localIterator.hasNext())
        WeShopCommentListView.getComments(this.listView).add((CommentItem)localIterator.next());
      // Past page 1 the existing adapter only redraws. On page 1 a new CommentAdapter is built
      // over the comments list and attached to the list view.
      if (WeShopCommentListView.getPageIndex(this.listView) > 1)
      {
        WeShopCommentListView.getCommentAdapter(this.listView).notifyDataSetChanged();
      }
      else
      {
        WeShopCommentListView.setCommentAdapter(this.listView, new CommentAdapter(this.listView, WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getImageLoader(this.listView), WeShopCommentListView.getComments(this.listView)));
        WeShopCommentListView.getListView(this.listView).setAdapter(WeShopCommentListView.getCommentAdapter(this.listView));
      }
    }
    // This runs even when the page had no items, so an empty page still ends the load.
    WeShopCommentListView.setLoading(this.listView, false);
  }
}
