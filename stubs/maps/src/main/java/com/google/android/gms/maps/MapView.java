/*
 * Stand-in for Google Play services' maps, which can't be had: the view that holds a map. It
 * draws nothing.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;

public class MapView extends View {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	/**
	 * Always gives the map. Play services' getMap can give null when the map isn't ready.
	 */
	public GoogleMap getMap() {
		return map;
	}
}
