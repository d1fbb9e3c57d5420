package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class PriceUpdateListener implements ValueChangeListener {
  private WeShopDetailPageView detailView;

  public PriceUpdateListener(WeShopDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  @Override
  public final void onQuantityChanged(int value)
  {
    // The total uses the picker's value, not the argument. For example, 3 × 12.5 with "$" shows
    // "$37.50", formatted in the default locale.
    WeShopDetailPageView.totalPriceText(detailView).setText(WeShopDetailPageView.data(detailView).info.priceInfo.symbol + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.quantityPicker(detailView).getValue() * WeShopDetailPageView.unitPrice(detailView)) }));
  }
}
