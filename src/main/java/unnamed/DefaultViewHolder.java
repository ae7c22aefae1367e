/*
 * Plain holder whose fields the adapter fills after inflating a row. The constructor keeps neither
 * of its arguments.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one ResultListAdapter row, kept in the row's tag. */
final class DefaultViewHolder {
	TextView title, summary, addDate;
	ImageView icon;
	Button actionButton;

	DefaultViewHolder(ResultListAdapter adapter, byte unused) {
	}
}
