/*
 * CategoryItem subtype that adds no fields, only its own serialization version id.
 */
package unnamed;

public final class GalleryPhotoItem extends CategoryItem {

	private static final long serialVersionUID = -892905031929311426L;
	public GalleryPhotoItem() {
		super();
	}
}
