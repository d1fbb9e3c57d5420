/*
 * Sends the add-to-cart request off the UI thread and routes the outcome back through the page's
 * handler. A success with a positive cart count posts AddToCartSuccessRunnable, and a refused
 * request posts AddToCartFailRunnable. An exception posts AddToCartErrorRunnable. The loading
 * dialog opened by the click listener is dismissed on both the normal path and the exception path.
 */
package unnamed;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable {
    final AddToCartClickListener clickListener;

    AddToCartRunnable(AddToCartClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopDetailPageView.getActivity(this.clickListener.detailView);
            long itemId = WeShopDetailPageView.getItemId(this.clickListener.detailView);
            long skuId = WeShopDetailPageView.getSkuId(this.clickListener.detailView);
            int num = WeShopDetailPageView.getQuantityPicker(this.clickListener.detailView).getValue();
            // Built from the server base, the page extension, the item, SKU and quantity read from
            // the page, and the common parameters; e.g. item 12, SKU 34 and quantity 2 give
            // "?ItemID=12&SkuId=34&Num=2", followed by those parameters.
            String requestUrl = new StringBuilder(String.valueOf(AppConfig.getServerUrl(activity, ""))).append("/weshop/order/WsShopCartAdd.").append(AppConfig.pageExtension).append("?ItemID=").append(itemId).append("&SkuId=").append(skuId).append("&Num=").append(num).append(AppConfig.getCommonParams(activity)).toString();
            CartAddResult result = new CartAddResult(HttpHelper.request(activity, requestUrl, 0, true, false));
            if (result.status.success) {
                // A success with a cart count of zero or less posts nothing, so no toast appears
                // and the badge is not updated.
                if (result.cartCount > 0) {
                    WeShopDetailPageView.getHandler(this.clickListener.detailView).post(new AddToCartSuccessRunnable(this, result));
                }
            } else {
                WeShopDetailPageView.getHandler(this.clickListener.detailView).post(new AddToCartFailRunnable(this, result));
            }
            WeShopDetailPageView.getLoadingDialog(this.clickListener.detailView).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopDetailPageView.getLoadingDialog(this.clickListener.detailView).dismiss();
            WeShopDetailPageView.getHandler(this.clickListener.detailView).post(new AddToCartErrorRunnable(this, e));
        }
    }
}
