/*
 * Parses a catalog body into its status and its choices; a missing StatusInfo still yields a
 * PageData, built from null.
 */
package unnamed;

import java.util.ArrayList;

/** The choices of a catalog level (/action/Catalog). */
public final class ListResponse {
	public PageData statusInfo;
	public ArrayList<ChoiceItem> list;

	public ListResponse(String body) throws JsonDataException {
		JsonData json = new JsonData(body);
		this.statusInfo = new PageData(json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
		// ChoiceItem.list receives the whole body object, not a nested key.
		this.list = ChoiceItem.list(json);
	}
}
