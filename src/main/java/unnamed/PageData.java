package unnamed;

import java.util.ArrayList;

/**
 * 网页中 actionitem:序号 链接所指的动作项目
 */
public class PageData {
	/**
	 * Starts empty, and this class does no parsing of its own.
	 */
	public ArrayList actionItems = new ArrayList();
}
