/*
 * Parses the auto-registration reply. The credentials are read only when the status reports
 * success, so on failure all three strings stay empty whatever the server sent.
 */
package unnamed;

/**
 * The reply of /passport/UserRegAuto: the status, the session and the generated credentials.
 */
public final class AutoRegResult {
	public PageData status;
	public String loginStr = "", userName = "", password = "";

	public AutoRegResult(String body) throws JsonDataException {
		JsonData json = new JsonData(body);
		this.status = new PageData(json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
		if (this.status.success) {
			this.loginStr = json.has("LoginStr") ? json.getString("LoginStr") : "";
			this.userName = json.has("UserName") ? json.getString("UserName") : "";
			this.password = json.has("PassWord") ? json.getString("PassWord") : "";
		}
	}
}
