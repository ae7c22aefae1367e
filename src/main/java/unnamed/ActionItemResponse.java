/*
 * Parses a response body into its status and, on success, the ActionItem it carries.
 */
package unnamed;

/**
 * One ActionItem fetched by id; actionItem stays null unless the status succeeded.
 */
public final class ActionItemResponse {
	public PageData statusInfo;
	public ActionItem actionItem = null;

	public ActionItemResponse(String body) throws JsonDataException {
		JsonData json = new JsonData(body);
		// A missing StatusInfo gives PageData a null object.
		this.statusInfo = new PageData(json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
		if (this.statusInfo.success && json.has("ActionItem")) {
			this.actionItem = new ActionItem(json.getObject("ActionItem"));
		}
	}
}
