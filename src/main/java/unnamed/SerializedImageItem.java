/*
 * CategoryItem subtype whose only addition is a fixed serialVersionUID for Java serialization.
 */
package unnamed;

public final class SerializedImageItem extends CategoryItem {
    private static final long serialVersionUID = 6743961097064079874L;
}
