/*
 * Parses a StatusInfo JSON object into public fields, defaulting each absent key to false, an
 * empty string or an empty list. The response wrappers in this package each build one from their
 * StatusInfo member.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo object of a server response: whether the call succeeded, the message to show,
 * whether a retry is offered, and the actions offered instead.
 */
public final class PageData implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean success = false;
	public String message = "";
	public boolean noRetry = false;
	public ArrayList<ActionItem> actions = new ArrayList<>();

	/**
	 * A null json, as when StatusInfo is absent, gives a failed status.
	 */
	public PageData(JsonData json) throws JsonDataException {
		if (json != null) {
			this.success = json.has("Status") ? json.getBoolean("Status") : false;
			this.message = json.has("Message") ? json.getString("Message") : "";
			this.noRetry = json.has("NoRetry") ? json.getBoolean("NoRetry") : false;
			// ActionItem.list reads the ActionItems key; with a null json this line is skipped and
			// actions keeps the empty list created at its declaration.
			this.actions = ActionItem.list(json, "ActionItems");
		}
	}
}
