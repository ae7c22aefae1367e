/*
 * Holds a photo row's title, comment and image views; both constructors ignore their arguments and
 * set nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class PhotoItemHolder {
	TextView title;
	TextView comment;
	ImageView image;
	private PhotoItemHolder(GalleryItemAdapter adapter) {}
	PhotoItemHolder(GalleryItemAdapter adapter,byte unused) {
		this(adapter);
	}
}
