/*
 * Built from one JSON object. A missing Text gives an empty string, a missing Enabled gives false,
 * and a missing ActionItem leaves action null, so callers must check action.
 */
package unnamed;

import java.io.Serializable;

/** The follow or message button of a person page. */
public final class FollowInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String text;
	public boolean enabled;
	public ActionItem action;

	public FollowInfo(JsonData json) throws JsonDataException {
		this.text = json.has("Text") ? json.getString("Text") : "";
		this.enabled = json.has("Enabled") ? json.getBoolean("Enabled") : false;
		this.action = json.has("ActionItem") ? new ActionItem(json.getObject("ActionItem")) : null;
	}
}
