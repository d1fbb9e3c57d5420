/*
 * Starts the share action stored in the product detail through ActionLauncher, with the page's
 * activity as the context and null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class ShareActionClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ShareActionClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.detailView = weShopDetailPageView;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetail(this.detailView).shareAction, null);
    }
}
