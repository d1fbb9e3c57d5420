/*
 * Hands a saved-state Bundle to the CListMapView singleton; the constructor's view is ignored, so
 * every instance acts on that one map.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2955519.view.CListMapView;

public class CListMapRestoreHelper {

    public CListMapRestoreHelper(CListMapView view) {
    }

    public void restoreState(Bundle savedInstanceState) {
        CListMapView.getInstance().onRestoreInstanceState(savedInstanceState);
    }
}
