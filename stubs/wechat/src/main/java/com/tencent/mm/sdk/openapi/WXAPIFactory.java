/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which can't be had: only the members
 * the app calls. The handle it makes records each request instead of starting WeChat.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {

	/** the requests the handles were given, oldest first */
	public static final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			public boolean sendReq(SendMessageToWX.Req req) {
				synchronized (sent) {
					sent.add(req);
				}
				// Always true, unlike WeChat's SDK, which can refuse a request.
				return true;
			}
		};
	}
}
