package cn.ralrotra.client2955519;

import android.preference.PreferenceActivity;

/**
 * 本地设置（选项列表的设置一行打开）
 */
public class LocalSettingsActivity extends PreferenceActivity {
}
