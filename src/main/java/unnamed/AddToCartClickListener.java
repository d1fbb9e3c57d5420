/*
 * Handles the add-to-cart button on the product detail page in two stages. While isPanelCollapsed
 * reports true, a click shows the info panel, turns the arrow on API 11 and later, and starts a
 * slide task. Otherwise a click shows the loading dialog and runs AddToCartRunnable on a new
 * thread.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class AddToCartClickListener implements View.OnClickListener {
    final WeShopDetailPageView detailView;

    public AddToCartClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopDetailPageView.isPanelCollapsed(this.detailView)) {
            WeShopDetailPageView.getInfoPanel(this.detailView).setVisibility(0);
            if (Build.VERSION.SDK_INT >= 11) {
                WeShopDetailPageView.getArrowView(this.detailView).setRotation(180.0f);
            }
            // Passes the panel's height, made non-negative, and 15 to the slide task.
            new WeShopDetailSlideTask(this.detailView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getInfoPanel(this.detailView).getHeight())), Integer.valueOf(15)});
            return;
        }
        WeShopDetailPageView.getLoadingDialog(this.detailView).show();
        new Thread(new AddToCartRunnable(this)).start();
    }
}
