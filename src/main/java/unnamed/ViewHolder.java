package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a gallery item's image and text views. It is stored as the item view's tag.
 */
final class ViewHolder {
    ImageView image;
    TextView text;

    private ViewHolder(GalleryAdapter adapter) {
    }

    ViewHolder(GalleryAdapter galleryAdapter, byte b) {
        this(galleryAdapter);
    }
}
