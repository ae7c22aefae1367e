/*
 * Builds one notice from a JSON object; each absent key gives 0 or an empty string rather than an
 * error.
 */
package unnamed;

/**
 * A daily notice: its id, its text and an optional page to open.
 */
public final class NotifyItem {
	public int id = 0;
	public String content = "";
	public String url = "";

	public NotifyItem(JsonData json) throws JsonDataException {
		this.id = json.has("ID") ? json.getInt("ID") : 0;
		this.content = json.has("Content") ? json.getString("Content") : "";
		this.url = json.has("URL") ? json.getString("URL") : "";
	}
}
