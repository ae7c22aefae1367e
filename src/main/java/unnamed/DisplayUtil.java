/*
 * Static helpers for screen units, resource ids looked up by name, file names made from URLs, and
 * bitmap conversion and sizing. None of them keep state, and the resource helpers read the
 * context's resources on every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DisplayUtil {
	private DisplayUtil() {
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3 dip at density 1.5 gives
		// 4.5 + 0.5 = 5.0, so 5.
		return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	// 0 when the app bundles no drawable of that name.
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	// A file-name-safe form of a URL: the hex MD5 of it.
	public static String encodeName(String url) {
		try {
			StringBuilder sb = new StringBuilder();
			for(byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8")))
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// The last path segment of a URL, without its query.
	public static String getFileName(String url) {
		int query = url.indexOf('?');
		String path = query < 0 ? url : url.substring(0, query);
		// Example: a/b/c.png?v=2 gives c.png. With no slash, lastIndexOf is -1, so the whole path
		// is returned.
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public static Bitmap formatIcon(Bitmap bitmap) {
		return bitmap.copy(Bitmap.Config.ARGB_8888, false);
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if(drawable instanceof BitmapDrawable)
			return ((BitmapDrawable)drawable).getBitmap();
		// Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
		// so each side is at least 1 pixel.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	// The picture width asked of the server: the screen width in pixels.
	public static int getPicWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	// The width to show an image of the given width in a container: the container's width when the
	// image gives none, or (with fit) when the image is wider.
	public static int scaleWidth(int containerWidth, int width, boolean fit) {
		// Example with a container of 720: width 1000 gives 720 with fit and 1000 without it, and
		// width 0 gives 720.
		if(width <= 0 || (fit && width > containerWidth))
			return containerWidth;
		return width;
	}
}
