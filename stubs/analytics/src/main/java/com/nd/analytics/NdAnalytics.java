/*
 * Stand-in for the analytics SDK (com.nd.analytics), which can't be had: only the members the app
 * calls. A session is started and stopped per activity; nothing is sent anywhere.
 */
package com.nd.analytics;

import android.app.Activity;
import android.util.Log;

public final class NdAnalytics {

	public static void onStartSession(Activity activity) {
		Log.d("NdAnalytics", "start " + activity.getClass().getSimpleName());
	}

	public static void onStopSession(Activity activity) {
		Log.d("NdAnalytics", "stop " + activity.getClass().getSimpleName());
	}
}
