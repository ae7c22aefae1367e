/*
 * Holds an image row's views plus an int statusColor. The constructor keeps neither argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one ResultListAdapter row, kept in the row's tag. */
final class ImageViewHolder {
	ImageView icon, source;
	TextView title, originalPrice, promotionPrice, dealNumber, status;
	int statusColor;

	ImageViewHolder(ResultListAdapter adapter, byte unused) {
	}
}
