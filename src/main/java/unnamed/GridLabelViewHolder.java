/*
 * Plain holder for a label row's text and arrow views, filled by the adapter after inflation.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a row's views in its tag so reuse skips the lookups. The adapter argument is not used.
 */
final class GridLabelViewHolder {
	TextView text;
	ImageView arrow;

	GridLabelViewHolder(CListGridLabelAdapter adapter) {
	}
}
