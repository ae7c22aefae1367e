/*
 * Reads one button description from JSON, with a default for each key: absent Visible means shown,
 * absent Disabled means enabled, absent Label is empty and absent Style is 0.
 */
package unnamed;

import java.io.Serializable;

/** A button of the commodity page: its label, whether it shows, whether it is disabled, and its look (0 disabled, 1 buy, 2 info). */
public final class ButtonDetails implements Serializable {
	private static final long serialVersionUID = 1L;
	public String label;
	public boolean visible, disabled;
	public int style;

	public ButtonDetails(JsonData json) throws JsonDataException {
		this.label = json.has("Label") ? json.getString("Label") : "";
		this.visible = json.has("Visible") ? json.getBoolean("Visible") : true;
		this.disabled = json.has("Disabled") ? json.getBoolean("Disabled") : false;
		this.style = json.has("Style") ? json.getInt("Style") : 0;
	}
}
