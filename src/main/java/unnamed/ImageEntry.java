/*
 * Holds one form image's source id, an empty string until set.
 */
package unnamed;

/**
 * 动作表单中的一张图片
 */
public final class ImageEntry {
	public String sourceId = "";
}
