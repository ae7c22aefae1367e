/*
 * Holds the text views of a forum row. The constructor keeps neither argument.
 */
package unnamed;

import android.widget.TextView;

/** The views of one ResultListAdapter row, kept in the row's tag. */
final class ForumViewHolder {
	TextView title, creator, createTime, pageView, replyNumber;

	ForumViewHolder(ResultListAdapter adapter, byte unused) {
	}
}
