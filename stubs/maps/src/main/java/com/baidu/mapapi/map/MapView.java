/*
 * Stand-in for the Baidu map SDK, which can't be had: the map view. It draws nothing and keeps
 * the state it is given: the centre, and whether it is paused.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MapView extends View {

	private double latitude;
	private double longitude;
	private boolean paused;

	public MapView(Context context) {
		super(context);
	}

	public void setCenter(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getCenterLatitude() {
		return latitude;
	}

	public double getCenterLongitude() {
		return longitude;
	}

	public boolean isPaused() {
		return paused;
	}

	public void onPause() {
		paused = true;
	}

	public void onSaveInstanceState(Bundle state) {
		state.putDouble("latitude", latitude);
		state.putDouble("longitude", longitude);
	}

	public void onRestoreInstanceState(Bundle state) {
		setCenter(state.getDouble("latitude"), state.getDouble("longitude"));
	}
}
