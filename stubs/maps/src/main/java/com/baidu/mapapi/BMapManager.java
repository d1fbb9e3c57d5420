/*
 * Stand-in for the Baidu map SDK, which can't be had: the map manager. The SDK checks its key
 * with Baidu's licence server; this stand-in has none, so the check always refuses, reporting
 * permission state 0 to the listener.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		listener.onGetPermissionState(0);
		return false;
	}
}
