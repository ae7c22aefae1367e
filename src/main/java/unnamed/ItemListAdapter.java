/*
 * Extends SimpleAdapter so that Bitmap values in the row maps can be bound straight into
 * ImageViews. The stock binder fills images only from resource ids or URI strings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** Rows from maps of key to value, bound to the views by id; Bitmap values show in ImageViews. */
public class ItemListAdapter extends SimpleAdapter {
	public ItemListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		setViewBinder((view, value, text) -> {
			// Returning false hands every other value or view back to SimpleAdapter's own binding,
			// so text and image-resource columns still work.
			if (!(value instanceof Bitmap) || !(view instanceof ImageView))
				return false;
			((ImageView) view).setImageBitmap((Bitmap) value);
			return true;
		});
	}
}
