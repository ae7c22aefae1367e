/*
 * Holds static state that is shared across the process and read while request URLs are built.
 * getServerUrl picks the root from preferences or from resources. getCommonParams adds the session
 * and location taken from the static fields, so a new loginStr or location takes effect on the
 * next call.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.calnonix.jiuyuan.client1907429.R;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Session and URL settings shared by every request: the server root, the page extension and the
 * common parameters that carry the login string and the location.
 */
public final class AppConfig2 {
	public static String pageExtension = "aspx";
	public static String loginStr = "";
	/** "latitude,longitude" of the last fix, empty before one. */
	public static String location = "";
	public static ArrayList<ChannelItem> items = new ArrayList<>();

	/**
	 * The server root without a trailing slash. The setting "ServerUrl" in the default preferences
	 * wins over the string resource ServerUrl. Only one root is configured, so every key (an
	 * ActionItem's serverKey) gives it.
	 */
	public static String getServerUrl(Context context, String key) {
		String root = PreferenceManager.getDefaultSharedPreferences(context).getString("ServerUrl",
				context.getString(R.string.ServerUrl));
		// Only one trailing slash is stripped, so a root ending in "//" still ends in one slash.
		return root.endsWith("/") ? root.substring(0, root.length() - 1) : root;
	}

	/** The suffix every request carries; it starts with '&'. */
	public static String getCommonParams(Context context) {
		// Only LoginStr is URL-encoded; SCID and Location are appended as they are. A null
		// loginStr or location gives an empty value, as in "&LoginStr=&SCID=...&Location=".
		return "&LoginStr=" + URLEncoder.encode(loginStr == null ? "" : loginStr) + "&SCID="
				+ context.getString(R.string.SCID) + "&Location=" + (location == null ? "" : location);
	}
}
