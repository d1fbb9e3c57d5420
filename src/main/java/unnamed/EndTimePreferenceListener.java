/*
 * Handles a change to the end-hour list preference. It shows the chosen value followed by the hour
 * string as the summary and saves the value as the string endtime in the app's default
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2955519.LocalSettingsActivity;
import cn.ralrotra.client2955519.R;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public EndTimePreferenceListener(LocalSettingsActivity a, ListPreference p) {
        this.activity=a;
        this.preference=p;
    }

    @Override
    public final boolean onPreferenceChange(Preference arg0, Object arg1) {
        preference.setSummary((String)arg1+activity.getString(R.string.hour));
        SharedPreferences.Editor editor=activity.getSharedPreferences("cn.ralrotra.client2955519_preferences",Context.MODE_PRIVATE).edit();
        editor.putString("endtime", (String)arg1);
        editor.commit();
        // Returning true also lets the ListPreference store the new value itself.
        return true;
    }
}
