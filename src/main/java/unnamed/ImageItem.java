/*
 * Parses an image-list entry. A missing Image or Title key becomes an empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 图片列表中的一项：图片和说明
 */
public final class ImageItem {
	public String imageUrl;
	public String title;

	public ImageItem(JSONObject json) {
		imageUrl = json.optString("Image");
		title = json.optString("Title");
	}
}
