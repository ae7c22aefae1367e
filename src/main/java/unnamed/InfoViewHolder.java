/*
 * Holds an info row's title, summary and time views.
 */
package unnamed;

import android.widget.TextView;

/** The views of one ResultListAdapter row, kept in the row's tag. */
final class InfoViewHolder {
	TextView title, summary, createTime;

	InfoViewHolder(ResultListAdapter adapter, byte unused) {
	}
}
