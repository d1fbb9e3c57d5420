package cn.ralrotra.client2955519;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * 网页的 WebChromeClient：网页中选择上传文件时调用 openFileChooser（各 Android 版本的三种形式）
 */
public class MyWebChromeClient extends WebChromeClient {

	/** 包装的 client */
	protected WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}
}
