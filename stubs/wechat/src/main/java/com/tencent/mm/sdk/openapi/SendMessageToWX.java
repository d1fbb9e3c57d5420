/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which can't be had: only the members
 * the app calls.
 */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

	/** a message to send to a chat or to the timeline */
	public static final class Req {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
