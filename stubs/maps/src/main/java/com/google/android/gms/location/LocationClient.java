/*
 * Stand-in for Google Play services' location client, which can't be had: once connected, it
 * gives the newest last known location of the platform's location providers.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
	private final LocationManager locationManager;
	private boolean connected;

	public LocationClient(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Connects at once, with no connection callback. The Play services client connects
	 * asynchronously.
	 */
	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Gives a location even when not connected. The Play services client throws
	 * IllegalStateException then.
	 */
	public Location getLastLocation() {
		Location last = null;
		for (String provider : locationManager.getProviders(true)) {
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null && (last == null || location.getTime() > last.getTime())) {
				last = location;
			}
		}
		return last;
	}
}
