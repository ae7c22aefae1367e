/*
 * Holder caching a row's views, including original price, status and badge, plus an int badge
 * colour.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ExpandedItemHolder{
		ImageView iconView;
		TextView titleView;
  		TextView summaryView;
  		TextView originalPriceView;
  		TextView priceView;
  		TextView statusView;
  		ImageView badgeView;
  		int badgeColor;
}
