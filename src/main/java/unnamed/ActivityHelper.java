/*
 * Loads images into an activity's ImageViews through a three-thread pool and an LruCache, both
 * shared by all instances. loadImage answers from the cache when it can. Otherwise it shows the
 * placeholder, records the key the view now waits for, fetches and scales the image on a pool
 * thread, and returns to the UI thread to cache and show the result. loadImage must run on the UI
 * thread, because pending is only touched there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The image loader of an activity: shows the placeholder at once, fetches the image off the UI
// thread and keeps it in a memory cache shared by all activities.
public class ActivityHelper {
	private static final ExecutorService loader = Executors.newFixedThreadPool(3);
	/**
	 * The budget and sizeOf are both in bytes, so a 256 MB heap allows 32 MB of bitmaps.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int)(Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	private final Activity activity;
	// The image each view waits for; a recycled view shows only the last one asked for it.
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	public ActivityHelper(Activity activity) {
		this.activity = activity;
	}

	// width and height > 0 scale the image; a height of 0 keeps its aspect. ext and mode are unused.
	public void loadImage(final Context context, final String url, final ImageView view, Bitmap placeholder, final int width, final int height, String ext, int mode) {
		// The key includes the size, so url u at 200x0 (u#200x0) and at 100x100 are cached apart.
		final String key = url + "#" + width + "x" + height;
		Bitmap cached = cache.get(key);
		if(cached != null) {
			pending.remove(view);
			view.setImageBitmap(cached);
			return;
		}
		view.setImageBitmap(placeholder);
		pending.put(view, key);
		// A null or empty url leaves the placeholder up and the view still marked as waiting.
		if(url == null || url.equals(""))
			return;
		loader.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					bitmap = scale(HttpClient.loadBitmap(context, url), width, height);
				} catch (Exception e) {
					ApiClient.log("ActivityHelper", "image not loaded: " + url);
				}
				final Bitmap result = bitmap;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(result != null)
							cache.put(key, result);
						// If the view was asked for another key in the meantime, the fresh bitmap
						// is cached but not shown.
						if(key.equals(pending.get(view))) {
							pending.remove(view);
							if(result != null)
								view.setImageBitmap(result);
						}
					}
				});
			}
		});
	}

	private static Bitmap scale(Bitmap bitmap, int width, int height) {
		if(bitmap == null || width <= 0)
			return bitmap;
		// Height 0 keeps the aspect: a 400x300 bitmap at width 200 gets a height of 150. The floor
		// of 1 stops a very wide image from scaling to height 0.
		int h = height > 0 ? height : Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
		return Bitmap.createScaledBitmap(bitmap, width, h, true);
	}
}
