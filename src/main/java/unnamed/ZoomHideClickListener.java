/*
 * Closes the product panel: it starts a 500 ms slide from the panel's place to one screen height
 * above it, then sets the panel GONE in the same call, right after starting the slide.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

final class ZoomHideClickListener implements View.OnClickListener {
    private ImageZoomClickListener zoomClick;

    ZoomHideClickListener(ImageZoomClickListener _zoomClick) {
        zoomClick = _zoomClick;
    }

    public void onClick(View view) {
        TranslateAnimation hide = new TranslateAnimation(0, 0, 0, zoomClick.adapter.activity.screenHeight * -1);
        hide.setDuration(500);
        WeShopMessageHistroyListView.getDetailPanel(zoomClick.adapter.owner).startAnimation(hide);
        WeShopMessageHistroyListView.getDetailPanel(zoomClick.adapter.owner).setVisibility(View.GONE);
    }
}
