/*
 * Holds a menu row's icon and label so that recycled rows skip repeated findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemViewHolder {
    ImageView icon;
    TextView name;

    MenuItemViewHolder(ImageViewerMenuAdapter adapter) {
    }
}
