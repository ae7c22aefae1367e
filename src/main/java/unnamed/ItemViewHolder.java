/*
 * Holds the icon and label views of one list row; the adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	ImageView icon;
	TextView label;

	ItemViewHolder(OptionListAdapter adapter) {}
}
