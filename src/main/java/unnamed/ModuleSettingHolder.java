/*
 * Pairs a module page layout with a setting key; spinnerListener fills a fresh holder with both
 * and returns a ModuleSpinnerListener built from it and the layout.
 */
package unnamed;

import android.widget.AdapterView;

import cn.ralrotra.client2955519.component.ModulePageLayout;

/**
 * 模块页面中一个开关设置的选择框所属的页面和设置键
 */
public final class ModuleSettingHolder {
	ModulePageLayout layout;
	String settingKey;

	/**
	 * 设置 key 的选择框的监听：第一项为开，其它为关
	 */
	public static AdapterView.OnItemSelectedListener spinnerListener(ModulePageLayout layout, String key) {
		ModuleSettingHolder holder = new ModuleSettingHolder();
		holder.layout = layout;
		holder.settingKey = key;
		return new ModuleSpinnerListener(holder, layout);
	}
}
