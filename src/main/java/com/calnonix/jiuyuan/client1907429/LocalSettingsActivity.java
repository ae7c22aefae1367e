/*
 * Loads the preference screen from R.xml.localsettings. It reads the interval value and label
 * arrays into public fields, then looks up five preferences by key and gives each one change
 * listener, which receives this activity and the preference. The keys must match the XML, and
 * "interval", "starttime" and "endtime" are also the keys CheckNewService and CheckAlarmReceiver
 * read.
 */
package com.calnonix.jiuyuan.client1907429;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.LocalSettingsEndTimeListener;
import unnamed.LocalSettingsIntervalListener;
import unnamed.LocalSettingsPushToggleListener;
import unnamed.LocalSettingsStartTimeListener;
import unnamed.VibrateChangeListener;

/** Notification settings, kept in the default preferences file <package>_preferences that CheckNewService reads. */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues, intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.localsettings);
		intervalValues = getResources().getStringArray(R.array.intervalvalues);
		intervalLabels = getResources().getStringArray(R.array.intervallabels);
		// A key missing from the XML gives null here, and the setter call below then throws
		// NullPointerException.
		CheckBoxPreference push = (CheckBoxPreference) findPreference("bgnotification");
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		ListPreference interval = (ListPreference) findPreference("interval");
		ListPreference start = (ListPreference) findPreference("starttime");
		ListPreference end = (ListPreference) findPreference("endtime");
		// A change listener returning false keeps the old value; returning true stores the new
		// one.
		push.setOnPreferenceChangeListener(new LocalSettingsPushToggleListener(this, push));
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
		interval.setOnPreferenceChangeListener(new LocalSettingsIntervalListener(this, interval));
		start.setOnPreferenceChangeListener(new LocalSettingsStartTimeListener(this, start));
		end.setOnPreferenceChangeListener(new LocalSettingsEndTimeListener(this, end));
	}
}
