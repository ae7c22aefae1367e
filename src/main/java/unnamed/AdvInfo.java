/*
 * Reads the splash advertisement's fields from JSON, keeping a default wherever a key is absent.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The splash advertisement of the startup config: its image, the actions a tap runs, and the
 * least minutes between two showings.
 */
public final class AdvInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String imageUrl = "";
	public ArrayList<ActionItem> link = new ArrayList<>();
	public int intervalMinutes = 0;
	/** The splash behind the image, and how long it stays (ms). */
	public int backgroundColor = 0;
	public long delay = 3000;

	public AdvInfo(JsonData json) throws JsonDataException {
		this.imageUrl = json.has("IMG") ? json.getString("IMG") : "";
		this.intervalMinutes = json.has("Interval") ? json.getInt("Interval") : 0;
		// 0 is the fallback passed to ColorSchema.color.
		this.backgroundColor = ColorSchema.color(json, "BGColor", 0);
		// Delay is read as an int; without it the splash stays 3000 ms.
		this.delay = json.has("Delay") ? json.getInt("Delay") : 3000;
		// A missing ActionItems key gives an empty list.
		this.link = ActionItem.list(json, "ActionItems");
	}
}
