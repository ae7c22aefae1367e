/*
 * Holds the icon and title views of one menu bar row; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ListIconViewHolder {
    ImageView iconView;
    TextView  titleView;

    ListIconViewHolder(final MenuBarAdapter menuBarAdapter) {
    }
}
