package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the outside analytics SDK (ndkey "1"): only the called members. It sends nothing
 * and only logs the session start and stop of each screen.
 */
public final class NdAnalytics {

	public static void onStartSession(Context context) {
		Log.d("NdAnalytics", "start " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context) {
		Log.d("NdAnalytics", "stop " + context.getClass().getSimpleName());
	}
}
