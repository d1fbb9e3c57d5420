/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which can't be had: only the members
 * the app calls. There is no WeChat app here, so nothing is sent anywhere.
 */
package com.tencent.mm.sdk.openapi;

/**
 * The app's handle to WeChat.
 */
public interface IWXAPI {

	/** hands the request to WeChat; true when it was accepted */
	boolean sendReq(SendMessageToWX.Req req);
}
