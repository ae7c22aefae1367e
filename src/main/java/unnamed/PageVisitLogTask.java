/*
 * Background task that writes one PageLoad log line with the visited URL.
 */
package unnamed;

import android.app.Activity;

/** Runs after every page a web view finishes: notes the page in the log (no tracking service is used). */
public final class PageVisitLogTask extends BackgroundTask {
	private final String url;

	public PageVisitLogTask(Activity activity, String url, int type) {
		this.url = url;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ApiClient.log("PageLoad", url);
		// Returns null because there is no result to hand back.
		return null;
	}
}
