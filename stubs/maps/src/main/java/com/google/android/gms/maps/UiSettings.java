/*
 * Stand-in for Google Play services' maps, which can't be had: the map's controls.
 */
package com.google.android.gms.maps;

public final class UiSettings {
	/**
	 * Starts false. In Play services the compass is enabled by default.
	 */
	private boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public boolean isCompassEnabled() {
		return compassEnabled;
	}
}
