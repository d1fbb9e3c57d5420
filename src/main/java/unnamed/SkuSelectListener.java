/*
 * Handles a click on a color option, the color-side counterpart of SkuResetListener. Clicking the
 * checked color clears the color, the SKU id and the stock text, and enables all sizes when
 * hasMultiSku is set. Clicking another color checks it alone. Once a color is chosen, stock,
 * quantity cap, unit price, total and SKU id are read from the matching SKU, but only when a size
 * is chosen or the item is not multi-SKU. With no color, the item price and SKU id -1 are
 * restored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.MyBorderTextView;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class SkuSelectListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public SkuSelectListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        int stock;
        // The cast requires the clicked view to be a MyBorderTextView.
        MyBorderTextView textView = (MyBorderTextView) v;
        int i;
        if (textView.isChecked()) {
            textView.setChecked(false);
            WeShopDetailPageView.setSelectedColor(this.detailView, -1);
            WeShopDetailPageView.setSelectedSkuId(this.detailView, -1);
            WeShopDetailPageView.getStockLabel(this.detailView).setText("");
            textView.invalidate();
            if (WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasMultiSku) {
                // Sizes are re-enabled only when hasMultiSku is set.
                for (MyBorderTextView textView2 : WeShopDetailPageView.getSizeViews(this.detailView)) {
                    textView2.setEnabled(true);
                }
            }
        } else {
            // Checks only the clicked color, unchecks the rest, and stores the clicked index as
            // the selected color.
            for (i = 0; i < WeShopDetailPageView.getColorViews(this.detailView).length; i++) {
                if (v != WeShopDetailPageView.getColorViews(this.detailView)[i]) {
                    WeShopDetailPageView.getColorViews(this.detailView)[i].setChecked(false);
                    WeShopDetailPageView.getColorViews(this.detailView)[i].invalidate();
                } else {
                    WeShopDetailPageView.getColorViews(this.detailView)[i].setChecked(true);
                    WeShopDetailPageView.setSelectedColor(this.detailView, i);
                    WeShopDetailPageView.getColorViews(this.detailView)[i].invalidate();
                }
            }
        }
        if (WeShopDetailPageView.getSelectedColor(this.detailView) != -1) {
            if (WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasMultiSku) {
                // Called before the size test below, so that test sees whatever size state
                // resetSizeSelection leaves behind.
                WeShopDetailPageView.resetSizeSelection(this.detailView);
            }
            if (WeShopDetailPageView.getSelectedSize(this.detailView) != -1 || !WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasMultiSku) {
                // SKUs are stored row by color, column by size
                i = WeShopDetailPageView.getSelectedColor(this.detailView) * (WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasMultiSku ? WeShopDetailPageView.getDetail(this.detailView).skuInfo.sizes.size() : 1);
                // For a multi-SKU item the index is color*sizes + size; e.g. 4 sizes, color 2 and
                // size 1 give 9. Otherwise each color has one SKU and the index is the color
                // itself; e.g. color 2 gives 2.
                stock = WeShopDetailPageView.getDetail(this.detailView).skuInfo.skus[(WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasMultiSku ? WeShopDetailPageView.getSelectedSize(this.detailView) : 0) + i].stock;
                WeShopDetailPageView.getStockLabel(this.detailView).setText(WeShopDetailPageView.getActivity(this.detailView).getString(R.string.sku_stock_info).replace("#", String.valueOf(stock)));
                WeShopDetailPageView.getQuantityPicker(this.detailView).setMax(stock);
                WeShopDetailPageView weShopDetailPageView = this.detailView;
                SkuItem[] skuItemArr = WeShopDetailPageView.getDetail(this.detailView).skuInfo.skus;
                // The same index is recomputed before each read of the array; the price string is
                // parsed with Double.parseDouble, which throws on text that is not a number.
                i = WeShopDetailPageView.getSelectedColor(this.detailView) * (WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasMultiSku ? WeShopDetailPageView.getDetail(this.detailView).skuInfo.sizes.size() : 1);
                WeShopDetailPageView.setUnitPrice(weShopDetailPageView, Double.parseDouble(skuItemArr[(WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasMultiSku ? WeShopDetailPageView.getSelectedSize(this.detailView) : 0) + i].price));
                // Shows the currency followed by the unit price times the quantity, to two
                // decimals; e.g. 9.9 times 2 gives 19.80.
                WeShopDetailPageView.getTotalPriceLabel(this.detailView).setText(new StringBuilder(String.valueOf(WeShopDetailPageView.getDetail(this.detailView).skuInfo.priceInfo.currency)).append(String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.detailView) * WeShopDetailPageView.getQuantityPicker(this.detailView).getValue())})).toString());
                WeShopDetailPageView weShopDetailPageView2 = this.detailView;
                SkuItem[] skuItemArr2 = WeShopDetailPageView.getDetail(this.detailView).skuInfo.skus;
                i = WeShopDetailPageView.getSelectedColor(this.detailView) * (WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasMultiSku ? WeShopDetailPageView.getDetail(this.detailView).skuInfo.sizes.size() : 1);
                WeShopDetailPageView.setSelectedSkuId(weShopDetailPageView2, skuItemArr2[(WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasMultiSku ? WeShopDetailPageView.getSelectedSize(this.detailView) : 0) + i].skuId);
            }
        } else {
            // With no color chosen, the cap is 99999 and the item price from priceInfo is
            // restored, whatever the size state.
            WeShopDetailPageView.getQuantityPicker(this.detailView).setMax(99999);
            WeShopDetailPageView.setUnitPrice(this.detailView, Double.parseDouble(WeShopDetailPageView.getDetail(this.detailView).skuInfo.priceInfo.price));
            WeShopDetailPageView.getTotalPriceLabel(this.detailView).setText(new StringBuilder(String.valueOf(WeShopDetailPageView.getDetail(this.detailView).skuInfo.priceInfo.currency)).append(String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.detailView) * WeShopDetailPageView.getQuantityPicker(this.detailView).getValue())})).toString());
            WeShopDetailPageView.setSelectedSkuId(this.detailView, -1);
        }
    }
}
