/*
 * Reads StatusInfo into a PageData, with a missing one meaning failure. The three strings each
 * default to empty when absent and are read whatever the status says.
 */
package unnamed;

/** The reply of /utility/Update: success means a newer version, with its number, notes and download link. */
public final class ResultMessage {
	public PageData statusInfo;
	public String newVersion, description, downloadUrl;

	public ResultMessage(String body) throws JsonDataException {
		JsonData json = new JsonData(body);
		this.statusInfo = new PageData(json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
		this.newVersion = json.has("NewVersion") ? json.getString("NewVersion") : "";
		this.description = json.has("Description") ? json.getString("Description") : "";
		this.downloadUrl = json.has("DownloadURL") ? json.getString("DownloadURL") : "";
	}
}
