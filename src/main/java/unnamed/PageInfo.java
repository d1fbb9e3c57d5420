/*
 * Reads the current page and the page count from JSON; an absent key gives 0 for either.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 分页信息：当前页和总页数
 */
public final class PageInfo implements Serializable {
	public int currentPage;
	public int pageCount;

	public PageInfo(JSONObject json) {
		currentPage = json.optInt("CurrentPage");
		pageCount = json.optInt("PageCount");
	}
}
