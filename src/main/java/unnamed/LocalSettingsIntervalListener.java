/*
 * Settings listener for the check interval: it shows the label paired with the chosen value and
 * saves the value under interval. For the http push type, it then restarts the checking service so
 * the service starts again after the new value is saved.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.calnonix.jiuyuan.client1907429.CheckNewService;
import com.calnonix.jiuyuan.client1907429.LocalSettingsActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class LocalSettingsIntervalListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public LocalSettingsIntervalListener(LocalSettingsActivity localSettingsActivity, ListPreference pref) {
        this.activity = localSettingsActivity;
        this.preference = pref;
    }

    @Override
    public boolean onPreferenceChange(Preference listPreference, Object newValue) {
        int i;
        // Scans the first three entries of intervalValues; i stops at the matching index and picks
        // the label at that same index, so the two arrays must line up and newValue must be one of
        // those three.
        for (i = 0; i < 3; ++i) {
            if (this.activity.intervalValues[i].equals(newValue)) {
                break;
            }
        }

        this.preference.setSummary(this.activity.intervalLabels[i]);

        SharedPreferences.Editor editor = this.activity.getSharedPreferences("com.calnonix.jiuyuan.client1907429_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("interval", (String) newValue);
        editor.commit();

        if (this.activity.getString(R.string.PushType).equals("http")) {
            // Stops first and then starts, because starting a service that is already running does
            // not create it again.
            this.activity.stopService(new Intent(this.activity, CheckNewService.class));
            this.activity.startService(new Intent(this.activity, CheckNewService.class));
        }

        return true;
    }
}
