/*
 * Only shows the content view's shared progress dialog; nothing here dismisses it.
 */
package unnamed;

/**
 * 内容页链接开始在阅读界面内取内容时显示等待窗口
 */
final class ShouldOverrideUrlTask implements Runnable {
	private ContentWebViewClient client;

	ShouldOverrideUrlTask(ContentWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		client.contentView.progressDialog.show();
	}
}
