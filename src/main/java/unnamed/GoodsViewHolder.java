/*
 * Caches a goods row's icon and text views in the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
    ImageView icon;
    TextView text;

    GoodsViewHolder(GoodsAdapter adapter) {
    }
}
