/*
 * Stand-in for the NdAnalytics SDK (com.nd.analytics), which can't be had: only the members the app
 * calls. A session's start and stop are not reported anywhere.
 */
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {

	public static void onStartSession(Context context) {
	}

	public static void onStopSession(Context context) {
	}
}
