/*
 * Reacts to a change of the check-interval list preference. It shows the chosen option's name as
 * the summary and saves the new value under "interval" in the named preference file. When the
 * configured transmit mode is "http", it also restarts CheckNewService by stopping and then
 * starting it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2955519.CheckNewService;
import cn.ralrotra.client2955519.LocalSettingsActivity;
import cn.ralrotra.client2955519.R;

public final class IntervalPreferenceListener implements
        Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity settingsActivity;
    private ListPreference intervalPreference;

    public IntervalPreferenceListener(LocalSettingsActivity settingsActivity,
            ListPreference intervalPreference) {
        this.settingsActivity = settingsActivity;
        this.intervalPreference = intervalPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int interval;
        // The loop finds the position of newValue among the first three intervalValues, and the
        // name at the same position in intervalNames becomes the summary; for example, a match at
        // index 1 shows intervalNames[1].
        for (interval = 0; interval < 3; interval++) {
            if (this.settingsActivity.intervalValues[interval].equals(newValue)) {
                break;
            }
        }
        this.intervalPreference.setSummary(this.settingsActivity.intervalNames[interval]);
        SharedPreferences.Editor editor = this.settingsActivity.getSharedPreferences(
                "cn.ralrotra.client2955519_preferences",
                Context.MODE_PRIVATE).edit();
        editor.putString("interval", (String)newValue);
        // commit writes synchronously, so the new value is stored before the service restart
        // below.
        editor.commit();
        // The check service is only restarted when the HTTP transmit mode is configured
        if (this.settingsActivity.getString(R.string.config_comet_transmitMode).equals("http")) {
            this.settingsActivity.stopService(
                    new Intent(this.settingsActivity,
                            CheckNewService.class));
            this.settingsActivity.startService(
                    new Intent(this.settingsActivity,
                            CheckNewService.class));
        }
        // Returning true accepts the change, so the preference takes the new value.
        return true;
    }

}
