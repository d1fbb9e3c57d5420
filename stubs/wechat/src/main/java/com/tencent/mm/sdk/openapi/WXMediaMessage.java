/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which can't be had: only the members
 * the app calls.
 */
package com.tencent.mm.sdk.openapi;

public final class WXMediaMessage {
	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(WXWebpageObject object) {
		mediaObject = object;
	}
}
