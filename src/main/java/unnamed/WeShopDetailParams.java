/*
 * Reads the detail screen's settings from JSON. Only CartEnabled is read, and optBoolean leaves
 * cartEnabled false when that key is missing.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 商品详情界面的设置
 */
public final class WeShopDetailParams implements Serializable {
	public Settings settings = new Settings();

	public WeShopDetailParams(JSONObject json) {
		settings.cartEnabled = json.optBoolean("CartEnabled");
	}

	public static final class Settings implements Serializable {
		/** 显示购物车件数 */
		public boolean cartEnabled;
	}
}
