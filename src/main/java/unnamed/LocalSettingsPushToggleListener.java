/*
 * Turns background notifications on or off from a checkbox setting. It starts or stops the service
 * that matches the PushType string resource, updates the summary text and saves the choice under
 * bgnotification.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import com.calnonix.jiuyuan.client1907429.CheckNewService;
import com.calnonix.jiuyuan.client1907429.LocalSettingsActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class LocalSettingsPushToggleListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public LocalSettingsPushToggleListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference pref) {
        this.activity = localSettingsActivity;
        this.preference = pref;
    }

    @Override
    public boolean onPreferenceChange(Preference changedPreference, Object newValue) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("com.calnonix.jiuyuan.client1907429_preferences", Context.MODE_PRIVATE).edit();
        if ((Boolean) newValue) {
            // PushType selects the mechanism: http uses CheckNewService and socket uses
            // TuisongService; any other value starts no service but still saves the flag.
            if (activity.getString(R.string.PushType).equals("http")) {
                this.activity.startService(new Intent(this.activity, CheckNewService.class));
            }
            if (activity.getString(R.string.PushType).equals("socket")) {
                this.activity.startService(new Intent(this.activity, TuisongService.class));
            }

            // The summary and saved flag are updated even when no service matched the push type.
            this.preference.setSummary(activity.getString(R.string.turnon));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else {
            if (activity.getString(R.string.PushType).equals("http")) {
                this.activity.stopService(new Intent(this.activity, CheckNewService.class));
            }
            if (activity.getString(R.string.PushType).equals("socket")) {
                this.activity.stopService(new Intent(this.activity, TuisongService.class));
            }

            this.preference.setSummary(activity.getString(R.string.turnoff));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }

        // Returning true also lets the checkbox record its new checked state.
        return true;
    }
}
