/*
 * Downloads the image in doInBackground and updates the view in onPostExecute, so the background
 * is set only after BackgroundTask delivers the result.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

// Loads an image and makes it the background of a view; the view keeps its background if it fails.
public final class TabImageLoadTask extends BackgroundTask {
	private final Activity activity;
	private final View view;
	private final String url;

	public TabImageLoadTask(Activity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			return HttpClient.loadBitmap(activity, url);
		} catch (Exception e) {
			// Any exception, not only I/O, is caught and logged with the URL. The null return
			// tells onPostExecute to leave the view unchanged.
			ApiClient.log("TabImageLoadTask", "image not loaded: " + url);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if(result != null)
			view.setBackground(new BitmapDrawable(activity.getResources(), (Bitmap)result));
	}
}
