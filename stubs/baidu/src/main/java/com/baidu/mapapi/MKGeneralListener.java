/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had: only the listener the app
 * implements for the map engine's network and permission callbacks.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
