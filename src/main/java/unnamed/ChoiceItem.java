/*
 * Reads a label and value pair from the keys Text and Value, each empty when absent. list builds
 * the choices in order from an object's Items array and returns an empty list, never null, when
 * that key is absent.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One choice of a form field or catalog: the label shown and the value sent. */
public final class ChoiceItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String label, value;

	public ChoiceItem(JsonData json) throws JsonDataException {
		this.label = json.has("Text") ? json.getString("Text") : "";
		this.value = json.has("Value") ? json.getString("Value") : "";
	}

	/** The choices under "Items", in order. */
	static ArrayList<ChoiceItem> list(JsonData json) throws JsonDataException {
		ArrayList<ChoiceItem> list = new ArrayList<>();
		JsonDataArray array = json.has("Items") ? json.getArray("Items") : null;
		for (int i = 0; array != null && i < array.items.size(); i++) {
			list.add(new ChoiceItem(array.getObject(i)));
		}
		return list;
	}
}
