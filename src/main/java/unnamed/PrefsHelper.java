package unnamed;

import android.content.SharedPreferences;

/**
 * 写入 SharedPreferences 的简单封装，每次写入即提交
 */
public final class PrefsHelper {
	private SharedPreferences prefs;

	public PrefsHelper(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void put(String key, String value) {
		// Each put opens its own editor and commits synchronously, so two puts are two separate
		// disk writes. commit's success flag is not checked.
		prefs.edit().putString(key, value).commit();
	}

	public void put(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
