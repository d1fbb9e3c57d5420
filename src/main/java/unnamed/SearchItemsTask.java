/*
 * Background job that requests one page of shop items for a category, tag and keywords, then posts
 * the outcome to the UI thread. On success, it stores the items, rows and paging on the shop view
 * for SearchSuccessRunnable to hand to the adapter. An unsuccessful status goes to
 * SearchFailureRunnable, and any exception goes to SearchErrorRunnable. The view's rows and page
 * state are written before the success runnable is posted, because that runnable reads them.
 */
package unnamed;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsTask implements Runnable {
   final WeShopShopHomeView shopView;
   private long categoryId;
   private String tag;
   private String keywords;

   public SearchItemsTask(WeShopShopHomeView shopView, long categoryId, String tag, String keywords) {
      this.shopView = shopView;
      this.categoryId = categoryId;
      this.tag = tag;
      this.keywords = keywords;
   }

   @Override
   public final void run() {
      try {
         BaseActivity context = WeShopShopHomeView.getActivity(this.shopView);
         // The keywords are URL-encoded, the page number comes from the view's current page, and
         // the page size is fixed at 20.
         String apiAddress = AppConfig.getServerUrl(context, "") + "/weshop/shop/WsSearchItems." + AppConfig.pageExtension + "?" + WeShopShopHomeView.getActionItem(this.shopView).actionParam + "&cid=" + this.categoryId + "&tag=" + this.tag + "&keywords=" + URLEncoder.encode(this.keywords) + "&CurrentPage=" + WeShopShopHomeView.getCurrentPage(this.shopView) + "&PageSize=20" + AppConfig.getCommonParams(context);
         SearchResponse response = new SearchResponse(HttpHelper.request(context, apiAddress, 0, true, false));
         if(response.status.success) {
            // Items accumulate across pages, but the rows depend on the refreshing flag: when it
            // is set, rows are rebuilt from every item so far; otherwise they are built from this
            // page's items only.
            WeShopShopHomeView.getAllItems(this.shopView).addAll(response.items);
            if(WeShopShopHomeView.isRefreshing(this.shopView)) {
               WeShopShopHomeView.setRows(this.shopView, WeShopShopHomeView.buildRows(this.shopView, WeShopShopHomeView.getAllItems(this.shopView)));
               WeShopShopHomeView.setRefreshing(this.shopView, false);
            } else {
               WeShopShopHomeView.setRows(this.shopView, WeShopShopHomeView.buildRows(this.shopView, response.items));
            }

            WeShopShopHomeView.setCurrentPage(this.shopView, response.page.currentPage);
            WeShopShopHomeView.setPageCount(this.shopView, response.page.pageCount);
            // Equality marks the last page for the list, for example page 3 of 3; any other pair
            // leaves isLastPage false.
            if(WeShopShopHomeView.getCurrentPage(this.shopView) == WeShopShopHomeView.getPageCount(this.shopView)) {
               WeShopShopHomeView.getListView(this.shopView).isLastPage = true;
            } else {
               WeShopShopHomeView.getListView(this.shopView).isLastPage = false;
            }

            WeShopShopHomeView.setRefreshing(this.shopView, false);
            WeShopShopHomeView.getUiHandler(this.shopView).post(new SearchSuccessRunnable(this));
         } else {
            WeShopShopHomeView.getUiHandler(this.shopView).post(new SearchFailureRunnable(this, response));
         }
      } catch (Exception e) {
         // Network and parsing errors are still posted to the UI thread, so the progress dialog
         // gets dismissed.
         WeShopShopHomeView.getUiHandler(this.shopView).post(new SearchErrorRunnable(this));
         e.printStackTrace();
      }
   }
}
