/*
 * Plain holder for one visited page: its URL plus two flags, all set at construction.
 */
package unnamed;

/**
 * 网页浏览历史中的一项：网址，是否阅读界面取回的内容，是否原网页
 */
public final class HistoryEntry {
	public String url;
	public boolean isContent;
	public boolean isOrgURL;

	public HistoryEntry(String url, boolean isContent, boolean isOrgURL) {
		this.url = url;
		this.isContent = isContent;
		this.isOrgURL = isOrgURL;
	}
}
