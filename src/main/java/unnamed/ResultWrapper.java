/*
 * Parses an action-result body. StatusInfo becomes a PageData, failing when absent, and
 * ActionItem.list reads the follow-up actions from the top-level ActionItems key.
 */
package unnamed;

import java.util.ArrayList;

/** The answer to an action (/action/Result): its status and the actions to go on with. */
public final class ResultWrapper {
	public PageData statusInfo;
	public ArrayList<ActionItem> items = new ArrayList<>();

	public ResultWrapper(String body) throws JsonDataException {
		JsonData json = new JsonData(body);
		this.statusInfo = new PageData(json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
		this.items = ActionItem.list(json, "ActionItems");
	}
}
