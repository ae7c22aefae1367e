/*
 * Caches the views of a CListAdapter row, including post content, counters and retweet fields. The
 * constructor taking a byte only forwards to the private one.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ListViewHolder
{
	TextView noteText;
	RelativeLayout actionLayout;
	TextView title;
	ImageView icon;
	ImageView thumb;
	TextView timeText;
	TextView subtitle;
	TextView summary;
	TextView countText;
	TextView priceText;
	ImageView arrow;
	TextView content, commentNumber, forwardNumber, reTweetName, reTweetContent;
	ImageView reTweetPicture;

	private ListViewHolder(CListAdapter adapter)
	{
	}

	ListViewHolder(CListAdapter adapter, byte b)
	{
		this(adapter);
	}
}
