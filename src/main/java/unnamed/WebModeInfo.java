/*
 * Copies six fields from JSON one by one. A missing key gives an empty URL or false, so landscape
 * and portrait can both be false.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 网页模式（首页内容的 "WebModeInfo"）：打开的网址、全屏、横竖屏、工具栏和浮动按钮
 */
public final class WebModeInfo implements Serializable {
	public String url;
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean toolbarEnabled;
	public boolean floatButtons;

	public WebModeInfo(JSONObject json) {
		url = json.optString("Url");
		fullScreen = json.optBoolean("FullScreen");
		landscape = json.optBoolean("Landscape");
		portrait = json.optBoolean("Portrait");
		toolbarEnabled = json.optBoolean("ToolbarEnabled");
		floatButtons = json.optBoolean("FloatButtons");
	}
}
