/*
 * Handles the vibrate checkbox: it sets the summary to the enabled or disabled string and saves
 * the Boolean under vibrate in the app's default preferences, in one chained commit.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2955519.LocalSettingsActivity;
import cn.ralrotra.client2955519.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibratePreferenceListener(LocalSettingsActivity a, CheckBoxPreference p) {
        this.activity=a;
        this.preference=p;
    }

    @Override
    public final boolean onPreferenceChange(Preference arg0, Object newValue) {
        String summary = null;
        if ((Boolean)newValue)
        {
            summary = activity.getString(R.string.enabled);
        }
        else
        {
            summary = activity.getString(R.string.disabled);
        }
        preference.setSummary(summary);
        activity.getSharedPreferences("cn.ralrotra.client2955519_preferences",Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean) newValue).commit();
        // Returning true lets the checkbox take the new state too.
        return true;
    }
}
