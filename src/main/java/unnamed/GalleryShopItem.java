/*
 * ListItem subtype that adds no fields, only its own serialization version id.
 */
package unnamed;

public final class GalleryShopItem extends ListItem {

	private static final long serialVersionUID = 8604898584680726441L;

	public GalleryShopItem() {
		super();
	}
}
