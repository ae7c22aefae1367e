/*
 * Reads one text piece of a post. Text and Type default to empty and 0. value is built from the
 * ActionItem key, or is null when that key is absent, even for types 2 and 3.
 */
package unnamed;

import java.io.Serializable;

/** A piece of a post's text: type 0 plain, 1 a URL link, 2 or 3 a link that opens value. */
public final class ContentPart implements Serializable {
	private static final long serialVersionUID = 1L;
	public String text;
	public int type;
	public ActionItem value;

	public ContentPart(JsonData json) throws JsonDataException {
		this.text = json.has("Text") ? json.getString("Text") : "";
		this.type = json.has("Type") ? json.getInt("Type") : 0;
		this.value = json.has("ActionItem") ? new ActionItem(json.getObject("ActionItem")) : null;
	}
}
