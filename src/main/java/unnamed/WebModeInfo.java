/*
 * Reads the WebModeInfo JSON object into public fields that say which of the three display modes
 * to use, plus its asset path, start URL and two display flags. Every field has a default, so a
 * missing key or a null object still leaves a usable value.
 */
package unnamed;

import java.io.Serializable;

/**
 * How the app shows itself: 0 the native screens, 1 a server web page, 2 bundled web assets.
 */
public final class WebModeInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int mode = 0;
	public String assetPath = "";
	/** web mode 1: the start page; keep the app title over the page titles; menu auto-hide */
	public String url = "";
	public boolean keepTitle, menuAutoHide;

	/**
	 * A null json, as when WebModeInfo is absent, gives mode 0.
	 */
	public WebModeInfo(JsonData json) throws JsonDataException {
		if (json != null) {
			// Each key is optional: an absent key keeps the default written on the field.
			this.mode = json.has("Mode") ? json.getInt("Mode") : 0;
			this.assetPath = json.has("AssetPath") ? json.getString("AssetPath") : "";
			this.url = json.has("URL") ? json.getString("URL") : "";
			// Both flags are false unless the key is present and true.
			this.keepTitle = json.has("KeepTitle") && json.getBoolean("KeepTitle");
			this.menuAutoHide = json.has("MenuAutoHide") && json.getBoolean("MenuAutoHide");
		}
	}
}
