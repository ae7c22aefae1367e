/*
 * A key, value and file flag held in public fields and set once by the constructor.
 */
package unnamed;

/**
 * One field of a form submitted with HttpClient.post: a text value, or, when isFile is set, the
 * path of a local file to upload under the key.
 */
public final class ActionExtra {
	public String key;
	public String value;
	public boolean isFile;

	public ActionExtra(String key, String value, boolean isFile) {
		this.key = key;
		this.value = value;
		this.isFile = isFile;
	}
}
