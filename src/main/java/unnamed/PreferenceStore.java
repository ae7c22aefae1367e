/*
 * Thin wrapper over one SharedPreferences. Reads return a default for missing keys, and each write
 * opens its own editor.
 */
package unnamed;

import android.content.SharedPreferences;

// Reads and writes single values of the app's preferences file; a missing string reads as "".
public class PreferenceStore {
	public final SharedPreferences preferences;

	public PreferenceStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public void putString(String key, String value) {
		// commit writes synchronously and blocks the calling thread until the value is stored;
		// each put is a separate write.
		preferences.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
