/*
 * Holder caching a shop cell's title, two price, status and item-bar text views.
 */
package unnamed;

import android.widget.TextView;

final class ShopItemHolder2{
		TextView titleView;
		TextView promotionPriceView;
		TextView originalPriceView;
		TextView statusView;
		TextView itemBarView;
}
