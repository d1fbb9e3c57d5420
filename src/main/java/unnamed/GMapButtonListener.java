/*
 * On a tap of the location button, posts a my-location toggle to the map view's handler, which
 * then changes the map.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.CListGMapView;

public final class GMapButtonListener implements View.OnClickListener {
	final CListGMapView mapView;

	public GMapButtonListener(CListGMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View v) {
		mapView.handler.post(new MyLocationToggle(this));
	}
}
