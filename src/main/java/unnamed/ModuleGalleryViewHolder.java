/*
 * Plain holder whose two view fields are filled by its user; the constructors keep nothing from
 * the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a gallery item's image and text views. It is stored as the item view's tag.
 */
final class ModuleGalleryViewHolder {
    ImageView image;
    TextView text;

    private ModuleGalleryViewHolder(GalleryAdapter adapter) {
    }

    ModuleGalleryViewHolder(GalleryAdapter galleryAdapter, byte unused) {
        this(galleryAdapter);
    }
}
