/*
 * Lets page script open screens of the app: each openAction call builds an ActionItem from the
 * given type and param and launches it from the HTML-mode activity.
 */
package cn.ralrotra.client2955519;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * 网页模式中网页脚本可用的对象 "zhuievent"：打开程序的界面
 */
public class JavascriptInterface {
	private HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/**
	 * zhuievent.openAction(type, param)：按动作类型打开界面
	 */
	@android.webkit.JavascriptInterface
	public void openAction(int type, String param) {
		// Script calls arrive on a WebView background thread, not the main thread. No InnerItem is
		// passed to the launcher.
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		ActionLauncher.launch(activity, item, null);
	}
}
