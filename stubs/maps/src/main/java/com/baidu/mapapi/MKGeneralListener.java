/*
 * Stand-in for the Baidu map SDK, which can't be had: the listener of the map manager's network
 * and permission (key) checks.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
