/*
 * Holds one parsed list row. Every field starts empty, so the no-argument constructor gives a
 * blank row, and the JSON constructor overwrites each field from its own server key. It is
 * Serializable, so it can travel in intents and bundles.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content row of a list page (CItems): texts, images, its actions and its typed content.
 */
public class ListItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title = "";
	public String summary = "";
	public String addDate = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public String comment = "";
	public ArrayList<ActionItem> actions = new ArrayList<>();
	public ContentObject extra = null;

	public ListItem() {
	}

	/**
	 * json must not be null. Absent keys give empty strings, an empty action list and a null extra.
	 */
	public ListItem(JsonData json) throws JsonDataException {
		// A present key with a non-string value still reads as text, because org.json converts it;
		// a JSON null reads as the text null.
		this.title = json.has("Title") ? json.getString("Title") : "";
		this.summary = json.has("Summary") ? json.getString("Summary") : "";
		this.addDate = json.has("AddDate") ? json.getString("AddDate") : "";
		this.iconUrl = json.has("IMG") ? json.getString("IMG") : "";
		this.imageUrl = json.has("ImgUrl") ? json.getString("ImgUrl") : "";
		this.comment = json.has("Comment") ? json.getString("Comment") : "";
		this.actions = ActionItem.list(json, "ActionItems");
		// A present CObject must be an object; any other type throws JsonDataException from
		// getObject and fails the whole row.
		this.extra = json.has("CObject") ? new ContentObject(json.getObject("CObject")) : null;
	}
}
