/*
 * Mutable value holder whose public fields start at zero or an empty string until a caller sets
 * them.
 */
package unnamed;

/**
 * What a new-content check found; carried into the launch extras of its notification.
 */
public final class NewContentInfo {
	public int scid = 0;
	public int softId = 0;
	public long newLastId = 0;
	public String newContent = "";
	public int zhuiType = 0;
	public int zhuiId = 0;
}
