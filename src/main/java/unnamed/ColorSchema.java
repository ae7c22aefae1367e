/*
 * Reads six optional colors from a JSON object. Each present value gets a '#' prefix and is stored
 * as a packed ARGB int from Color.parseColor; a null json leaves all six at 0.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;

/**
 * The row and divider colours of a module page (PageTemplate's ColorSchema), given as hex without
 * '#'; an absent key leaves 0.
 */
public final class ColorSchema implements Serializable {
	private static final long serialVersionUID = 1L;
	public int oddRowColor, evenRowColor, altOddRowColor, altEvenRowColor, dividerColor, altDividerColor;

	public ColorSchema(JsonData json) throws JsonDataException {
		if (json != null) {
			oddRowColor = color(json, "OddRowColor", 0);
			evenRowColor = color(json, "EvenRowColor", 0);
			altOddRowColor = color(json, "AltOddRowColor", 0);
			altEvenRowColor = color(json, "AltEvenRowColor", 0);
			dividerColor = color(json, "DividerColor", 0);
			altDividerColor = color(json, "AltDividerColor", 0);
		}
	}

	static int color(JsonData json, String key, int absent) throws JsonDataException {
		// Example: "FF0000" becomes "#FF0000", which is opaque red, 0xFFFF0000. A value that
		// parseColor cannot read throws IllegalArgumentException, which is not a
		// JsonDataException.
		return json.has(key) ? Color.parseColor("#" + json.getString(key)) : absent;
	}
}
