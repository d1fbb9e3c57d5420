/*
 * Shows local notification settings. onCreate loads the preference layout, reads the stored values
 * from the shared preferences file named after the package, puts each value and its summary text
 * on its preference, and attaches one change listener per preference. The interval name and value
 * arrays are loaded first and kept in public fields, in matching order, for other classes to read.
 */
package cn.ralrotra.client2955519;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.Logger;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * 本地设置（选项列表的设置一行打开）：后台通知、振动、通知的开始和结束时间、检查间隔
 */
public class LocalSettingsActivity extends PreferenceActivity {

	/** 检查间隔的名称和毫秒数，顺序相同 */
	public String[] intervalNames;
	/**
	 * Loaded in onCreate from resources; each value is a number of milliseconds.
	 */
	public String[] intervalValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		addPreferencesFromResource(R.xml.local_settings);
		intervalNames = getResources().getStringArray(R.array.interval_names);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		// The file name follows the framework's default pattern of package name plus
		// "_preferences", so these reads see the values the preference screen saves.
		SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client2955519_preferences", MODE_PRIVATE);

		CheckBoxPreference bgnotification = (CheckBoxPreference) findPreference("bgnotification");
		// With nothing stored, background notification defaults to on only when the bgnotification
		// string resource is "1".
		bgnotification.setChecked(prefs.getBoolean("bgnotification", getString(R.string.bgnotification).equals("1")));
		// The summary is set only here from the current state; later changes are left to the
		// attached listener.
		bgnotification.setSummary(bgnotification.isChecked() ? R.string.enabled : R.string.disabled);
		bgnotification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, bgnotification));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setChecked(prefs.getBoolean("vibrate", false));
		vibrate.setSummary(vibrate.isChecked() ? R.string.enabled : R.string.disabled);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		ListPreference starttime = (ListPreference) findPreference("starttime");
		// Defaults are hours: 7 to start and 20 to end. Each summary is the value followed by the
		// hour word, for example "7" plus the hour string.
		starttime.setValue(prefs.getString("starttime", "7"));
		starttime.setSummary(starttime.getValue() + getString(R.string.hour));
		starttime.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, starttime));

		ListPreference endtime = (ListPreference) findPreference("endtime");
		endtime.setValue(prefs.getString("endtime", "20"));
		endtime.setSummary(endtime.getValue() + getString(R.string.hour));
		endtime.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, endtime));

		ListPreference interval = (ListPreference) findPreference("interval");
		// The default 21600000 ms is 6 hours, since 21600000 / 3600000 = 6.
		interval.setValue(prefs.getString("interval", "21600000"));
		// getEntry finds the display name whose entry value equals the stored value. It returns
		// null when no entry matches.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.startSession(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.stopSession(this);
	}
}
