/*
 * Built from one JSON object. A missing IMG or Name gives an empty string, and a missing
 * ActionItem leaves action null, so the row may have nothing to open.
 */
package unnamed;

import java.io.Serializable;

/** A related goods row of the commodity page. */
public final class GoodsItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String imageUrl, name;
	public ActionItem action;

	public GoodsItem(JsonData json) throws JsonDataException {
		this.imageUrl = json.has("IMG") ? json.getString("IMG") : "";
		this.name = json.has("Name") ? json.getString("Name") : "";
		this.action = json.has("ActionItem") ? new ActionItem(json.getObject("ActionItem")) : null;
	}
}
