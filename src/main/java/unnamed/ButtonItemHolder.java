/*
 * Holder caching the icon, three text views and the action button of one list row.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ButtonItemHolder{
  		ImageView iconView;
  		TextView titleView;
  		TextView summaryView;
  		TextView priceView;
		Button actionButton;
}
