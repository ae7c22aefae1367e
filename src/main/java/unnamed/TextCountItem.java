/*
 * Holds a text label with a count and an optional action, read from a JSON object.
 */
package unnamed;

import java.io.Serializable;

public final class TextCountItem implements Serializable {
    private static final long serialVersionUID = 441293977492119672L;
    public ActionItem actionItem;
    public int count;
    public String text;

    public TextCountItem(JsonData obj) throws JsonDataException {
        // A null object leaves text and actionItem null and count 0; otherwise absent keys give an
        // empty string, 0 or null.
        if (obj != null) {
            this.text = obj.has("Text") ? obj.getString("Text") : "";
            this.count = obj.has("Count") ? obj.getInt("Count") : 0;
            this.actionItem = obj.has("ActionItem") ? new ActionItem(obj.getObject("ActionItem")) : null;
        }
    }
}
