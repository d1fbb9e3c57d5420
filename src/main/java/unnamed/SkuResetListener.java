/*
 * Handles a click on a size option and keeps the size, color, stock, price and SKU in step.
 * Clicking the checked size clears the size choice and enables every color. Clicking another size
 * checks it alone and records its index. Once a size is chosen, colors without a SKU for it are
 * disabled. If a color is also chosen, the stock, quantity cap, unit price, total and SKU id come
 * from the matching SKU. With no size, the item-level price and SKU id -1 are restored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.MyBorderTextView;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class SkuResetListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public SkuResetListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        // The cast requires the clicked view to be a MyBorderTextView.
        MyBorderTextView clickedView = (MyBorderTextView) v;
        if (clickedView.isChecked()) {
            clickedView.setChecked(false);
            WeShopDetailPageView.setSelectedSize(this.detailView, -1);
            WeShopDetailPageView.getStockLabel(this.detailView).setText("");
            clickedView.invalidate();
            for (MyBorderTextView textView : WeShopDetailPageView.getColorViews(this.detailView)) {
                textView.setEnabled(true);
            }
        } else {
            // Unchecks every other size so that at most one stays checked; the clicked index is
            // found by comparing view identity.
            for (int i = 0; i < WeShopDetailPageView.getSizeViews(this.detailView).length; i++) {
                if (v != WeShopDetailPageView.getSizeViews(this.detailView)[i]) {
                    WeShopDetailPageView.getSizeViews(this.detailView)[i].setChecked(false);
                    WeShopDetailPageView.getSizeViews(this.detailView)[i].invalidate();
                } else {
                    WeShopDetailPageView.getSizeViews(this.detailView)[i].setChecked(true);
                    WeShopDetailPageView.setSelectedSize(this.detailView, i);
                    WeShopDetailPageView.getSizeViews(this.detailView)[i].invalidate();
                }
            }
        }
        if (WeShopDetailPageView.getSelectedSize(this.detailView) != -1) {
            // disable colors that have no SKU for the chosen size
            for (int i2 = 0; i2 < WeShopDetailPageView.getDetail(this.detailView).skuInfo.colors.size(); i2++) {
                // skus is a flat array laid out color by color, with one entry per size in each
                // row; e.g. with 3 sizes, color 1 and size 2 read index 1*3+2 = 5. A null entry
                // disables that color.
                if (WeShopDetailPageView.getDetail(this.detailView).skuInfo.skus[(WeShopDetailPageView.getDetail(this.detailView).skuInfo.sizes.size() * i2) + WeShopDetailPageView.getSelectedSize(this.detailView)] == null) {
                    WeShopDetailPageView.getColorViews(this.detailView)[i2].setEnabled(false);
                } else {
                    WeShopDetailPageView.getColorViews(this.detailView)[i2].setEnabled(true);
                }
            }
            if (WeShopDetailPageView.getSelectedColor(this.detailView) != -1) {
                int stock = WeShopDetailPageView.getDetail(this.detailView).skuInfo.skus[(WeShopDetailPageView.getSelectedColor(this.detailView) * WeShopDetailPageView.getDetail(this.detailView).skuInfo.sizes.size()) + WeShopDetailPageView.getSelectedSize(this.detailView)].stock;
                // The "#" in sku_stock_info is replaced by the stock, and the quantity picker is
                // then capped at that stock.
                WeShopDetailPageView.getStockLabel(this.detailView).setText(WeShopDetailPageView.getActivity(this.detailView).getString(R.string.sku_stock_info).replace("#", String.valueOf(stock)));
                WeShopDetailPageView.getQuantityPicker(this.detailView).setMax(stock);
                WeShopDetailPageView.setUnitPrice(this.detailView, Double.parseDouble(WeShopDetailPageView.getDetail(this.detailView).skuInfo.skus[(WeShopDetailPageView.getSelectedColor(this.detailView) * WeShopDetailPageView.getDetail(this.detailView).skuInfo.sizes.size()) + WeShopDetailPageView.getSelectedSize(this.detailView)].price));
                // The total is the unit price times the current quantity, with two decimals after
                // the currency; e.g. price 12.5 and quantity 3 show the currency followed by
                // 37.50.
                WeShopDetailPageView.getTotalPriceLabel(this.detailView).setText(new StringBuilder(String.valueOf(WeShopDetailPageView.getDetail(this.detailView).skuInfo.priceInfo.currency)).append(String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.detailView) * WeShopDetailPageView.getQuantityPicker(this.detailView).getValue())})).toString());
                WeShopDetailPageView.setSelectedSkuId(this.detailView, WeShopDetailPageView.getDetail(this.detailView).skuInfo.skus[(WeShopDetailPageView.getSelectedColor(this.detailView) * WeShopDetailPageView.getDetail(this.detailView).skuInfo.sizes.size()) + WeShopDetailPageView.getSelectedSize(this.detailView)].skuId);
                return;
            }
            return;
        }
        // Without a size, the picker's cap is raised to 99999 and the item-level price from
        // priceInfo is used.
        WeShopDetailPageView.getQuantityPicker(this.detailView).setMax(99999);
        WeShopDetailPageView.setUnitPrice(this.detailView, Double.parseDouble(WeShopDetailPageView.getDetail(this.detailView).skuInfo.priceInfo.price));
        WeShopDetailPageView.getTotalPriceLabel(this.detailView).setText(new StringBuilder(String.valueOf(WeShopDetailPageView.getDetail(this.detailView).skuInfo.priceInfo.currency)).append(String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.detailView) * WeShopDetailPageView.getQuantityPicker(this.detailView).getValue())})).toString());
        WeShopDetailPageView.setSelectedSkuId(this.detailView, -1);
    }
}
