/*
 * Sets only rowLabel; every other WeiboItem field keeps its default.
 */
package unnamed;

/**
 * 列表末尾“更多”一行
 */
public final class TextRowItem extends WeiboItem {

	public TextRowItem(String label) {
		rowLabel = label;
	}
}
