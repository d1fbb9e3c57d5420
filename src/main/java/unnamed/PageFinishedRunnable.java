/*
 * Sets the screen's title view to the web view's OrgTitle, reaching both through the client's
 * webView.
 */
package unnamed;

/**
 * 内嵌网页加载完后以网页标题为界面标题
 */
final class PageFinishedRunnable implements Runnable {
	private InnerWebViewClient client;

	PageFinishedRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		client.webView.context.titleView.setText(client.webView.OrgTitle);
	}
}
