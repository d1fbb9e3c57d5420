package unnamed;

/**
 * Logger.parseUrl 的结果：动作（type 和 param），或交给网页显示（loadInWebView）
 */
public final class UrlAction {
	public ActionType type;
	public String param = "";
	public boolean loadInWebView;
}
