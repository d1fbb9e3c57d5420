/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which can't be had: only the members
 * the app calls.
 */
package com.tencent.mm.sdk.openapi;

/** a link to share */
public final class WXWebpageObject {
	public String webpageUrl;
}
