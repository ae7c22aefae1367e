/*
 * Holder caching the title, action and summary text views of a text row.
 */
package unnamed;

import android.widget.TextView;

final class TextItemHolder{
  		TextView titleView;
  		TextView actionView;
  		TextView summaryView;
}
