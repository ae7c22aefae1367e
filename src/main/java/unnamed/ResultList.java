/*
 * Parses the notice response body. Items are read only when the status is successful and an Items
 * array exists; otherwise the list stays empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The notice list of /utility/Notify; items are NotifyItem, in array order.
 */
public final class ResultList {
	public PageData statusInfo;
	public ArrayList<NotifyItem> items = new ArrayList<>();

	public ResultList(String body) throws JsonDataException {
		JsonData json = new JsonData(body);
		this.statusInfo = new PageData(json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
		if (this.statusInfo.success && json.has("Items")) {
			JsonDataArray array = json.getArray("Items");
			for (int i = 0; i < array.items.size(); i++) {
				// A JsonDataException from any one item aborts the whole constructor.
				this.items.add(new NotifyItem(array.getObject(i)));
			}
		}
	}
}
