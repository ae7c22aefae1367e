/*
 * Keeps the vibrate checkbox's summary and the stored "vibrate" flag in step with each change.
 */
package unnamed;

import android.app.Activity;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import com.calnonix.jiuyuan.client1907429.LocalSettingsActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class VibrateChangeListener implements OnPreferenceChangeListener{ 
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference){
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference changed, Object newValue){		
		// newValue is a Boolean for a CheckBoxPreference, and the summary shows the turn-on or
		// turn-off text for the new state.
		this.preference.setSummary(((Boolean)newValue) ? this.activity.getString(R.string.turnon)
				: this.activity.getString(R.string.turnoff));
		// Writes to the file named after the package plus "_preferences", the name Android uses
		// for default shared preferences.
		activity.getSharedPreferences(
				"com.calnonix.jiuyuan.client1907429_preferences",
				Activity.MODE_PRIVATE).edit()
				.putBoolean("vibrate", (Boolean) newValue).commit();
		// Returning true accepts the change, so the checkbox also updates and saves its own value.
		return true;
	}
}
