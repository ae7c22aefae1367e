/*
 * Built from one JSON object. Every string field falls back to an empty string, never null, and
 * ChoiceItem.list reads the choices from the same object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a server form: Type 1 text, 2 long text, 3 choice, 4 tags (check boxes), 5 image;
 * a choice with a catalogId is refilled from the catalog when the choice before it changes.
 */
public final class FormItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String key, title, value, catalogId, sourceId;
	public int type;
	public ArrayList<ChoiceItem> items;

	public FormItem(JsonData json) throws JsonDataException {
		this.key = json.has("Key") ? json.getString("Key") : "";
		this.title = json.has("Title") ? json.getString("Title") : "";
		this.value = json.has("Value") ? json.getString("Value") : "";
		// The JSON key is spelled CataLogID, with exactly this capitalization.
		this.catalogId = json.has("CataLogID") ? json.getString("CataLogID") : "";
		this.sourceId = json.has("SourceID") ? json.getString("SourceID") : "";
		// A missing Type makes the field plain text (1).
		this.type = json.has("Type") ? json.getInt("Type") : 1;
		this.items = ChoiceItem.list(json);
	}
}
