/*
 * ListItem subtype whose only addition is a fixed serialVersionUID for Java serialization.
 */
package unnamed;

public final class SerializedGalleryItem extends ListItem {
    private static final long serialVersionUID = 4928038244174773571L;
}
