/*
 * Holds a shop row's image, title and both price views; both constructors ignore their arguments
 * and set nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopItemHolder {
	ImageView image;
	TextView title;
	TextView promotionPrice;
	TextView originalPrice;
	private ShopItemHolder(GalleryItemAdapter adapter) {}
	ShopItemHolder(GalleryItemAdapter adapter,byte unused) {
		this(adapter);
	}
}
