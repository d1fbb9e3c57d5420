package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

/**
 * Applies an order-submit result to the view; it changes only the view's amounts, total text and
 * message.
 */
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
      WeShopOrderSubmitView.setOrderResult(this.outer.parent.view, this.result);
      // The old coupon amount is subtracted before the new one is stored and added, so the total
      // holds only the latest amount. Example: total 100.00 holding 5.00, new value 8.00 gives 100
      // - 5 + 8 = 103.00.
      if ((this.result.coupon.count > 0) && (this.result.coupon.price != null) && (this.result.coupon.price.value != null) && (!this.result.coupon.price.value.equals("")))
      {
        WeShopOrderSubmitView.subtractTotal(this.outer.parent.view, WeShopOrderSubmitView.getCouponAmount(this.outer.parent.view));
        WeShopOrderSubmitView.setCouponAmount(this.outer.parent.view, Double.parseDouble(this.result.coupon.price.value));
        WeShopOrderSubmitView.addTotal(this.outer.parent.view, WeShopOrderSubmitView.getCouponAmount(this.outer.parent.view));
        WeShopOrderSubmitView.getTotalText(this.outer.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.outer.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.outer.parent.view)) }));
      }
      if ((this.result.extra != null) && (this.result.extra.price != null) && (!this.result.extra.price.value.equals("")))
      {
        WeShopOrderSubmitView.subtractTotal(this.outer.parent.view, WeShopOrderSubmitView.getExtraAmount(this.outer.parent.view));
        // This replace-then-add step also applies to the extra amount; a non-numeric value makes
        // parseDouble throw.
        WeShopOrderSubmitView.setExtraAmount(this.outer.parent.view, Double.parseDouble(this.result.extra.price.value));
        WeShopOrderSubmitView.addTotal(this.outer.parent.view, WeShopOrderSubmitView.getExtraAmount(this.outer.parent.view));
        WeShopOrderSubmitView.getTotalText(this.outer.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.outer.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.outer.parent.view)) }));
        return;
      }
    }
    else
    {
      // On failure only the status message is shown, and the totals stay as they were.
      WeShopOrderSubmitView.showMessage(this.outer.parent.view, WeShopOrderSubmitView.getActivity(this.outer.parent.view), this.result.status.message);
    }
  }
}
