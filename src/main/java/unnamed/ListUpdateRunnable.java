/*
 * Runs on the UI thread after WeiboDetailLoadRunnable has fetched the next page, appending the
 * fetched replies to the list of the active tab. Tab 1 updates the repost adapter and its page
 * counter, and tab 2 updates the comment adapter and its page counter. Both read the detail the
 * loader stored on the page view. After the adapter changes, the list height is recomputed, and
 * the progress dialog shown for the load is dismissed on every path.
 */
package unnamed;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeiboDetailPageView;

import java.util.ArrayList;

final class ListUpdateRunnable implements Runnable {
    private WeiboDetailLoadRunnable loader;

    ListUpdateRunnable(WeiboDetailLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Any tab other than 1 or 2 changes no list but still reaches the dismissal at the end.
        switch (WeiboDetailPageView.getCurrentTab(this.loader.pageView)) {
            case 1: {
                // An empty page adds nothing and leaves the existing trailing row in place.
                if (WeiboDetailPageView.getDetail(this.loader.pageView).weibo.replies.items.size() > 0) {
                    // The removal index is getCount() - 1, so with 5 rows, index 4 is removed and
                    // the new items are appended after the remaining 4.
                    try {
                        // drop the trailing "more" row before appending the new page
                        WeiboDetailPageView.getRepostAdapter(this.loader.pageView).items
                                .remove((WeiboDetailPageView.getRepostAdapter(this.loader.pageView).getCount() - 1));
                        for (WeiboItem item : (ArrayList<WeiboItem>) WeiboDetailPageView.getDetail(this.loader.pageView).weibo.replies.items) {
                            WeiboDetailPageView.getRepostAdapter(this.loader.pageView).items.add(item);
                        }

                        // A non-null next link means more pages exist, so a new load-more row is
                        // appended and the page to request next becomes the fetched page plus one;
                        // for example, fetching page 2 makes the next request ask for 3.
                        if (WeiboDetailPageView.getDetail(this.loader.pageView).weibo.replies.next != null) {
                            WeiboDetailPageView.getRepostAdapter(this.loader.pageView).items
                                    .add(new TextRowItem(WeiboDetailPageView.getActivity(this.loader.pageView).getString(
                                            R.string.lbl_load_more)));
                            WeiboDetailPageView.setRepostListPage(this.loader.pageView, WeiboDetailPageView.getDetail(this.loader.pageView)
                                    .page.current + 1);
                        }

                        WeiboDetailPageView.getRepostAdapter(this.loader.pageView).notifyDataSetChanged();
                        this.loader.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView
                                .getListView(this.loader.pageView));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // Follows the same steps as tab 1 but uses the comment adapter and the comment page
            // counter; the items still come from replies.
            case 2: {
                if (WeiboDetailPageView.getDetail(this.loader.pageView).weibo.replies.items.size() > 0) {
                    try {
                        WeiboDetailPageView.getCommentAdapter(this.loader.pageView).items
                                .remove((WeiboDetailPageView.getCommentAdapter(this.loader.pageView).getCount() - 1));
                        for (WeiboItem item : (ArrayList<WeiboItem>) WeiboDetailPageView.getDetail(this.loader.pageView).weibo.replies.items) {
                            WeiboDetailPageView.getCommentAdapter(this.loader.pageView).items.add(item);
                        }

                        if (WeiboDetailPageView.getDetail(this.loader.pageView).weibo.replies.next != null) {
                            WeiboDetailPageView.getCommentAdapter(this.loader.pageView).items
                                    .add(new TextRowItem(WeiboDetailPageView.getActivity(this.loader.pageView).getString(
                                            R.string.lbl_load_more)));
                            WeiboDetailPageView.setCommentListPage(this.loader.pageView, WeiboDetailPageView.getDetail(this.loader.pageView)
                                    .page.current + 1);
                        }

                        WeiboDetailPageView.getCommentAdapter(this.loader.pageView).notifyDataSetChanged();
                        this.loader.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView
                                .getListView(this.loader.pageView));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default:
                break;
        }
        // This dismissal sits after the switch, so the dialog closes on empty pages, on unknown
        // tabs and after a caught exception.
        WeiboDetailPageView.getProgressDialog(this.loader.pageView).dismiss();
    }
}
