/*
 * Reacts to the background-notification checkbox. Turning it on starts the service that matches
 * the configured transmit mode, and turning it off stops that service. It then updates the
 * checkbox summary and saves the choice under bgnotification in the app's default preferences
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2955519.CheckNewService;
import cn.ralrotra.client2955519.LocalSettingsActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotificationListener(LocalSettingsActivity a, CheckBoxPreference p) {
        this.activity=a;
        this.preference=p;
    }

    @Override
    public final boolean onPreferenceChange(Preference arg0, Object arg1) {
        SharedPreferences.Editor editor=activity.getSharedPreferences("cn.ralrotra.client2955519_preferences",Context.MODE_PRIVATE).edit();
        // The new value from a CheckBoxPreference is a Boolean, and true means the user has just
        // enabled the option.
        if ((Boolean)arg1) {
            // Only the mode values http and socket pick a service; with any other mode no service
            // is started or stopped, but the flag and summary are still updated.
            if (activity.getString(R.string.config_comet_transmitMode).equals("http"))
                activity.startService(new Intent(activity,CheckNewService.class));
            if (activity.getString(R.string.config_comet_transmitMode).equals("socket"))
                activity.startService(new Intent(activity,TuisongService.class));
            String summary = activity.getString(R.string.enabled);
            preference.setSummary(summary);
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else {
            if (activity.getString(R.string.config_comet_transmitMode).equals("http"))
                activity.stopService(new Intent(activity,CheckNewService.class));
            if (activity.getString(R.string.config_comet_transmitMode).equals("socket"))
                activity.stopService(new Intent(activity,TuisongService.class));
            String summary = activity.getString(R.string.disabled);
            preference.setSummary(summary);
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the checkbox keep the new state as well as the value written above.
        return true;
    }
}
