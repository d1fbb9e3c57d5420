/*
 * Recomputes the total price label on each change as the quantity picker's value times the unit
 * price. The argument is ignored. For example, 3 at 12.5 gives the currency symbol followed by
 * 37.50.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class PriceUpdateListener implements ValueChangeListener {
  private WeShopDetailPageView detailView;

  public PriceUpdateListener(WeShopDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  @Override
  public final void onValueChanged(int value)
  {
    WeShopDetailPageView.getTotalPriceLabel(detailView).setText(WeShopDetailPageView.getDetail(detailView).info.priceInfo.symbol + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getQuantityPicker(detailView).getValue() * WeShopDetailPageView.getUnitPrice(detailView)) }));
  }
}
