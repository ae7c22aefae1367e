/*
 * Settings listener for the end-time list: it shows the chosen value followed by the o'clock
 * string as the summary and saves the value under endtime in the preferences file that all
 * local-settings listeners share.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.calnonix.jiuyuan.client1907429.LocalSettingsActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class LocalSettingsEndTimeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public LocalSettingsEndTimeListener(LocalSettingsActivity localSettingsActivity, ListPreference pref) {
        this.activity = localSettingsActivity;
        this.preference = pref;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Example: the value 22 shows as 22 followed by the oclock string.
        this.preference.setSummary((String) newValue + this.activity.getString(R.string.oclock));

        SharedPreferences.Editor editor = this.activity.getSharedPreferences("com.calnonix.jiuyuan.client1907429_preferences", Context.MODE_PRIVATE).edit();

        editor.putString("endtime", (String) newValue);
        editor.commit();

        // Returning true also lets the ListPreference store the new value itself.
        return true;
    }
}
