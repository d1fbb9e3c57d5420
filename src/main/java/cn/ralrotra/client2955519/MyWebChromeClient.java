/*
 * A WebChromeClient base whose three openFileChooser overloads all lead into the three-argument
 * form, filling the missing arguments with empty strings. By default that form answers the page
 * with null, so no file is chosen.
 */
package cn.ralrotra.client2955519;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * 网页的 WebChromeClient 基类：网页选择文件时调用 openFileChooser（三种形式），子类打开选择界面
 */
public class MyWebChromeClient extends WebChromeClient {

	/**
	 * The parent argument is ignored.
	 */
	public MyWebChromeClient(WebChromeClient parent) {
	}

	/** 没有选择界面时不选文件 */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		// Answering with null ends the page's file request without a file.
		uploadMsg.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		openFileChooser(uploadMsg, acceptType, "");
	}

	public void openFileChooser(ValueCallback uploadMsg) {
		openFileChooser(uploadMsg, "");
	}
}
