/*
 * Builds a module page as a vertical stack. Each setting key gets a title and an enabled/disabled
 * Spinner, and these are followed by a grid or list of action item titles. render rebuilds all of
 * it from a ModulePageData. onItemClick maps the clicked position back to the items list captured
 * in that render and launches that ActionItem. The switches live in the preferences file opened
 * here, wrapped by the PrefsHelper that getSettings hands out.
 */
package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2955519.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ModuleGridPage;
import unnamed.ModuleListPage;
import unnamed.ModulePageData;
import unnamed.ModuleSettingHolder;
import unnamed.PrefsHelper;

/**
 * 模块页面的内容：开关设置（选择框，存入程序的设置），动作项目的图标格或列表，点击打开项目
 */
public class ModulePageLayout extends LinearLayout implements AdapterView.OnItemClickListener {

	private SharedPreferences prefs;
	private PrefsHelper settings;
	private ArrayList items = new ArrayList();

	public ModulePageLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// This file name follows the packageName_preferences pattern that PreferenceManager uses
		// for a package's default preferences.
		prefs = context.getSharedPreferences("cn.ralrotra.client2955519_preferences", 0);
		settings = new PrefsHelper(prefs);
	}

	public static PrefsHelper getSettings(ModulePageLayout l) {
		return l.settings;
	}

	public void render(ModulePageData data, Context context) {
		// Clears the views of an earlier render so repeated calls don't stack settings and lists.
		removeAllViews();
		for (int i = 0; i < data.settingKeys.size(); i++) {
			TextView title = new TextView(context);
			title.setText((String) data.settingTitles.get(i));
			addView(title);
			Spinner spinner = new Spinner(context);
			spinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_item, new String[] {
					context.getString(R.string.enabled), context.getString(R.string.disabled) }));
			// A key with no stored value counts as enabled and shows position 0. Position 0 is
			// always the enabled string in the adapter built above.
			spinner.setSelection(prefs.getBoolean((String) data.settingKeys.get(i), true) ? 0 : 1);
			spinner.setOnItemSelectedListener(ModuleSettingHolder.spinnerListener(this, (String) data.settingKeys.get(i)));
			addView(spinner);
		}
		// onItemClick indexes this list, and the titles below are added in the same order, so
		// adapter position i is items.get(i).
		items = data.result.items;
		ArrayList titles = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			titles.add(((ActionItem) items.get(i)).title);
		}
		AdapterView list;
		// Only the exact string grid picks the grid. Any other value, including an empty one, gets
		// the list.
		if (data.layout.equals("grid")) {
			ModuleGridPage page = new ModuleGridPage(this, context);
			addView(page);
			list = page.gridView;
		} else {
			ModuleListPage page = new ModuleListPage(this, context);
			addView(page);
			list = page.listView;
		}
		list.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ActionLauncher.launch(getContext(), (ActionItem) items.get(position), null);
	}
}
