/*
 * Parses the reply to the new-content check, with a default for each key. lastId falls back to the
 * string "0", not to an empty string as content does. newCount and both Zhui fields fall back to
 * 0.
 */
package unnamed;

/** The reply of /content/NewCheck: the newest item's ID, how many are newer than LastID, and what to open. */
public final class CheckResponse {
	public PageData status;
	public String lastId, content;
	public int newCount, zhuiType, zhuiId;

	public CheckResponse(String body) throws JsonDataException {
		JsonData json = new JsonData(body);
		this.status = new PageData(json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
		this.lastId = json.has("LastID") ? json.getString("LastID") : "0";
		this.newCount = json.has("NewCount") ? json.getInt("NewCount") : 0;
		this.content = json.has("NewContent") ? json.getString("NewContent") : "";
		this.zhuiType = json.has("ZhuiType") ? json.getInt("ZhuiType") : 0;
		this.zhuiId = json.has("ZhuiID") ? json.getInt("ZhuiID") : 0;
	}
}
