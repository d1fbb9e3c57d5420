/*
 * Pauses the map through the CListMapView singleton; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CListMapView;

public class CListMapPauseHelper {

    public CListMapPauseHelper(CListMapView view) {
    }

    public void pauseMap() {
        CListMapView.getInstance().onPause();
    }
}
