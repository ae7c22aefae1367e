/*
 * Immutable pair of a share-target type and a display name; toString returns the name, so the item
 * reads as its name wherever it is turned into text.
 */
package unnamed;

/** A target of the share screen: 1 WeChat friend, 2 WeChat timeline, 3 other apps (system share). */
public final class ShareItem {
	public final int type;
	private final String name;

	public ShareItem(int type, String name) {
		this.type = type;
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
