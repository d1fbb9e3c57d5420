package unnamed;

/**
 * Logger.parseUrl 的结果：动作（type 和 param），或交给网页显示（loadInWebView）
 */
public final class UrlAction {
	/**
	 * type is null unless set. param, url and navId start as empty strings.
	 */
	public ActionType type;
	public String param = "";
	public boolean loadInWebView;
	/** 服务器内容页的链接：在阅读界面内按 url、navId 重新取内容 */
	public boolean loadInPlace;
	public String url = "";
	public String navId = "";
}
