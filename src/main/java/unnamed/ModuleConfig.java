/*
 * Reads one module's layout and style numbers from JSON into public fields. Each key is optional,
 * numbers default to 0, and colours are resolved through ColorSchema with black passed as the
 * fallback.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;

/**
 * The style of one module of a module page (ModuleBlock's ModuleStyle). A null json leaves every
 * number 0 and the text colours black.
 */
public final class ModuleConfig implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These are kept as the raw integers the server sends, with no range check here.
	 */
	public int columnCount, aspectType, displayCount, iconStyle, iconSizeType, backgroundStyle, dividerStyle;
	public int gravity, lineMode;
	public int textColor = Color.BLACK, selectedTextColor = Color.BLACK;
	public boolean hideText;
	// search modules: the text of an ActionItem JSON object with {zhuiword} for the keyword
	public String url = "";
	// named-layout modules: the layout's resource name
	public String layoutName = "";

	public ModuleConfig(JsonData json) throws JsonDataException {
		if (json != null) {
			// A present key with a non-numeric value throws JsonDataException, so the whole style
			// fails instead of that field defaulting to 0.
			columnCount = json.has("ColumnCount") ? json.getInt("ColumnCount") : 0;
			aspectType = json.has("AspectType") ? json.getInt("AspectType") : 0;
			displayCount = json.has("DisplayCount") ? json.getInt("DisplayCount") : 0;
			iconStyle = json.has("IconStyle") ? json.getInt("IconStyle") : 0;
			iconSizeType = json.has("IconSizeType") ? json.getInt("IconSizeType") : 0;
			backgroundStyle = json.has("BackgroundStyle") ? json.getInt("BackgroundStyle") : 0;
			dividerStyle = json.has("DividerStyle") ? json.getInt("DividerStyle") : 0;
			gravity = json.has("Gravity") ? json.getInt("Gravity") : 0;
			lineMode = json.has("LineMode") ? json.getInt("LineMode") : 0;
			textColor = ColorSchema.color(json, "TextColor", Color.BLACK);
			selectedTextColor = ColorSchema.color(json, "SelectedTextColor", Color.BLACK);
			// A present HideText must be a boolean or the text true or false; any other value
			// throws, while an absent key gives false.
			hideText = json.has("HideText") && json.getBoolean("HideText");
			url = json.has("URL") ? json.getString("URL") : "";
			layoutName = json.has("Layout") ? json.getString("Layout") : "";
		}
	}
}
