/*
 * Holds one channel entry read from a JSON object. Absent keys default to 0 or an empty string,
 * and an ActionItems array becomes ActionItem objects in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ChannelItem implements Serializable {
    private static final long serialVersionUID = 2003206674040395679L;
    public ArrayList<ActionItem> actionItems = new ArrayList<>();
    public String imgVer;
    public String zComment;
    public int zid;
    public String zimg;
    public String zName;

    public ChannelItem(JsonData obj) throws JsonDataException {
        this.zid = obj.has("ZID") ? obj.getInt("ZID") : 0;
        this.zimg = obj.has("ZIMG") ? obj.getString("ZIMG") : "";
        this.imgVer = obj.has("ImgVer") ? obj.getString("ImgVer") : "";
        this.zName = obj.has("ZName") ? obj.getString("ZName") : "";
        boolean isSelected = obj.has("IsSelected") ? obj.getBoolean("IsSelected") : false;
        this.zComment = obj.has("ZComment") ? obj.getString("ZComment") : "";
        // Without an ActionItems key the list stays empty rather than null.
        if (obj.has("ActionItems")) {
            JsonDataArray jsarray = obj.getArray("ActionItems");
            int jsonArraySize = jsarray.items.size();
            for (int i = 0; i < jsonArraySize; i++) {
                JsonData jsitemobj = jsarray.getObject(i);
                ActionItem actionItem = new ActionItem(jsitemobj);
                this.actionItems.add(actionItem);
            }
        }
    }

    /**
     * Leaves every field at its Java default; only actionItems is pre-initialised, and the strings
     * stay null.
     */
    public ChannelItem() {
    }
}
