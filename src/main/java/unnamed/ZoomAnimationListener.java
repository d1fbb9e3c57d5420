/*
 * Turns the history view's arrow while the product panel slides in: 180 degrees at the start and
 * 360 at the end. setRotation exists only from API 11 (HONEYCOMB), so older devices skip it.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

final class ZoomAnimationListener implements Animation.AnimationListener {
    private ImageZoomClickListener zoomClick;

    ZoomAnimationListener(ImageZoomClickListener _zoomClick)
    {
        zoomClick = _zoomClick;
    }

    public void onAnimationStart(Animation animation)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            WeShopMessageHistroyListView.getArrowView(zoomClick.adapter.owner).setRotation(180);
        }
    }

    public void onAnimationEnd(Animation animation)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // A rotation of 360 draws the same as 0.
            WeShopMessageHistroyListView.getArrowView(zoomClick.adapter.owner).setRotation(360);
        }
    }

    public void onAnimationRepeat(Animation animation)
    {
        ;
    }
}
