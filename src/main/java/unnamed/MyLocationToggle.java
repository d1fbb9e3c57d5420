/*
 * Switches the map's my-location layer on or off when the location button is tapped. The compass,
 * the button background and the view's shown flag are changed along with it. Turning it on with
 * location enabled moves the camera to the last known fix. With location disabled, the system
 * location settings screen is opened instead.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MyLocationToggle implements Runnable {

	private GMapButtonListener listener;

	MyLocationToggle(GMapButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// The view's stored flag, not the map, decides which way to switch, so the flag must
		// change in step with every toggle.
		if (CListGMapView.isMyLocationShown(this.listener.mapView)) {
			CListGMapView.getGoogleMap(this.listener.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocationButton(this.listener.mapView).setBackgroundResource(2130837788);
			CListGMapView.getGoogleMap(this.listener.mapView).getUiSettings()
					.setCompassEnabled(false);
			CListGMapView.setMyLocationShown(this.listener.mapView, false);
		} else {
			CListGMapView.getGoogleMap(this.listener.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocationButton(this.listener.mapView).setBackgroundResource(2130837789);
			CListGMapView.getGoogleMap(this.listener.mapView).getUiSettings()
					.setCompassEnabled(true);
			CListGMapView.setMyLocationShown(this.listener.mapView, true);
			// Checks whether device location is available before trying to use the last fix.
			if (CListGMapView.isLocationEnabled(this.listener.mapView)) {
				// Skips the camera move when the client is missing, not yet connected or has no fix yet.
				if ((CListGMapView.getLocationClient(this.listener.mapView) != null)
						&& (CListGMapView.getLocationClient(this.listener.mapView).isConnected())
						&& (CListGMapView.getLocationClient(this.listener.mapView).getLastLocation() != null)) {
					// Animates to the last fix at zoom 14, closer than the world view.
					CListGMapView.getGoogleMap(this.listener.mapView)
							.animateCamera(
									CameraUpdateFactory.newLatLngZoom(
											new LatLng(CListGMapView.getLocationClient(this.listener.mapView)
													.getLastLocation().getLatitude(),
													CListGMapView.getLocationClient(this.listener.mapView).getLastLocation()
															.getLongitude()), 14.0F));
				}
			} else {
				// location is switched off: let the user turn it on
				Intent intent = new Intent(
						"android.settings.LOCATION_SOURCE_SETTINGS");
				// The map view itself starts the settings activity.
				this.listener.mapView.startActivity(intent);
			}
		}
	}
}
