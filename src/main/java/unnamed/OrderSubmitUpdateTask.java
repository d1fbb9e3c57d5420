/*
 * Applies an order submit query result to WeShopOrderSubmitView, reached through
 * AddressQueryTask's listener. On success it stores the result. Then, for a coupon or an extra
 * charge that carries a price, it swaps the old amount in the running total for the new one and
 * redraws the total. On failure it shows the status message.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

final class OrderSubmitUpdateTask
  implements Runnable
{
  private AddressQueryTask outer;
  private OrderSubmitResult3 result;

  OrderSubmitUpdateTask(AddressQueryTask paramAddressQueryTask, OrderSubmitResult3 paramOrderSubmitResult3)
  {
    this.outer = paramAddressQueryTask;
    this.result = paramOrderSubmitResult3;
  }

  public final void run()
  {
    if (this.result.status.success)
    {
      WeShopOrderSubmitView.setOrderResult(this.outer.listener.submitView, this.result);
      // Runs only for a positive coupon count with a non-empty price value. Taking the stored
      // amount out before adding the new one keeps repeated results from stacking: total 100,
      // stored 5, new "8" gives 95, then 103, shown as the symbol and 103.00.
      if ((this.result.coupon.count > 0) && (this.result.coupon.price != null) && (this.result.coupon.price.value != null) && (!this.result.coupon.price.value.equals("")))
      {
        WeShopOrderSubmitView.subtractTotal(this.outer.listener.submitView, WeShopOrderSubmitView.getCouponAmount(this.outer.listener.submitView));
        WeShopOrderSubmitView.setCouponAmount(this.outer.listener.submitView, Double.parseDouble(this.result.coupon.price.value));
        WeShopOrderSubmitView.addTotal(this.outer.listener.submitView, WeShopOrderSubmitView.getCouponAmount(this.outer.listener.submitView));
        WeShopOrderSubmitView.getTotalText(this.outer.listener.submitView).setText(WeShopOrderSubmitView.getCurrencySymbol(this.outer.listener.submitView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.outer.listener.submitView)) }));
      }
      // Same subtract, store and add steps for the extra amount, keyed on the extra's price.
      if ((this.result.extra != null) && (this.result.extra.price != null) && (!this.result.extra.price.value.equals("")))
      {
        WeShopOrderSubmitView.subtractTotal(this.outer.listener.submitView, WeShopOrderSubmitView.getExtraAmount(this.outer.listener.submitView));
        WeShopOrderSubmitView.setExtraAmount(this.outer.listener.submitView, Double.parseDouble(this.result.extra.price.value));
        WeShopOrderSubmitView.addTotal(this.outer.listener.submitView, WeShopOrderSubmitView.getExtraAmount(this.outer.listener.submitView));
        WeShopOrderSubmitView.getTotalText(this.outer.listener.submitView).setText(WeShopOrderSubmitView.getCurrencySymbol(this.outer.listener.submitView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.outer.listener.submitView)) }));
        return;
      }
    }
    else
    {
      WeShopOrderSubmitView.showMessage(this.outer.listener.submitView, WeShopOrderSubmitView.getActivity(this.outer.listener.submitView), this.result.status.message);
    }
  }
}
