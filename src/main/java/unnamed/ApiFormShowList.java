/*
 * Builds a form from a parsed JSON reply. Each key is read only when it is present, so an absent
 * key gives a default (empty title, mode 0, no fields) rather than an exception. One field object
 * is made per array element, in order, and the actions come from ActionItem.list under
 * "ActionItems".
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server form (/action/Show): title, mode (0 one row per field, else the text post bar), its
 * fields and its actions (the buttons; the send button takes the first).
 */
public final class ApiFormShowList implements Serializable {
	private static final long serialVersionUID = 1L;
	public PageData statusInfo;
	public String title;
	public int mode;
	public ArrayList<FormItem> formItems = new ArrayList<>();
	public ArrayList<ActionItem> actions = new ArrayList<>();

	public ApiFormShowList(JsonData json) throws JsonDataException {
		this.statusInfo = new PageData(json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
		this.title = json.has("Title") ? json.getString("Title") : "";
		this.mode = json.has("Mode") ? json.getInt("Mode") : 0;
		JsonDataArray array = json.has("FormItems") ? json.getArray("FormItems") : null;
		// The null check in the loop condition makes an absent FormItems key give an empty list.
		for (int i = 0; array != null && i < array.items.size(); i++) {
			this.formItems.add(new FormItem(array.getObject(i)));
		}
		this.actions = ActionItem.list(json, "ActionItems");
	}
}
