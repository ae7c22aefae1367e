/*
 * Builds an application configuration from a JSON body, given either as a raw string or as an
 * already parsed JsonData. The StatusInfo and WebModeInfo blocks are always read first. The
 * remaining keys are read only when the status reports success. Each missing key falls back to 0,
 * false, an empty string or null. The Items and MenuActionItems arrays become ChannelItem and
 * ActionItem objects in array order, and each ChannelItem reads its own nested action items the
 * same way.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * When the status does not report success, every public field keeps its initial value shown here.
 */
public final class AppConfig implements Serializable {
    private static final long serialVersionUID = 3222088428522365859L;
    public AdvInfo advInfo;
    public PageTemplate modulePage;
    private PageData statusInfo;
    public int uiControl = 0;
    public Boolean hideAccount = false;
    public ArrayList<ChannelItem> items = new ArrayList<>();
    public ArrayList<ActionItem> menuActionItems = new ArrayList<>();
    public String orgHtml = "";
    public WebModeInfo webModeInfo;

    /**
     * Parses the body and delegates to the JsonData constructor, so any JsonDataException raised
     * while parsing or reading reaches the caller.
     */
    public AppConfig(String body) throws JsonDataException {
        this(new JsonData(body));
    }

    public AppConfig(JsonData obj) throws JsonDataException {
        // A missing StatusInfo or WebModeInfo key still produces an object, because null is handed
        // to the constructor.
        this.statusInfo = new PageData(obj.has("StatusInfo") ? obj.getObject("StatusInfo") : null);
        this.webModeInfo = new WebModeInfo(obj.has("WebModeInfo") ? obj.getObject("WebModeInfo") : null);
        // When success is false, nothing else is read; for example, items stays empty and
        // modulePage stays null.
        if (this.statusInfo.success) {
            PageInfo pageInfo = new PageInfo(obj.has("PageInfo") ? obj.getObject("PageInfo") : null);
            this.uiControl = obj.has("UIControl") ? obj.getInt("UIControl") : 0;
            this.hideAccount = Boolean.valueOf(obj.has("HideAccount") ? obj.getBoolean("HideAccount") : false);
            Boolean hideMore = false;
            Boolean hideNew = false;
            Boolean hideDiaoZhi = false;
            Boolean hideOption = false;
            Boolean hideFeedBack = false;
            hideMore = Boolean.valueOf(obj.has("HideMore") ? obj.getBoolean("HideMore") : false);
            hideNew = Boolean.valueOf(obj.has("HideNew") ? obj.getBoolean("HideNew") : false);
            hideDiaoZhi = Boolean.valueOf(obj.has("HideDZ") ? obj.getBoolean("HideDZ") : false);
            hideOption = Boolean.valueOf(obj.has("HideOption") ? obj.getBoolean("HideOption") : false);
            hideFeedBack = Boolean.valueOf(obj.has("HideFeedBack") ? obj.getBoolean("HideFeedBack") : false);
            String moreURL = obj.has("MoreURL") ? obj.getString("MoreURL") : "";
            this.orgHtml = obj.has("OrgHTML") ? obj.getString("OrgHTML") : "";
            this.modulePage = obj.has("ModulePage") ? new PageTemplate(obj.getObject("ModulePage")) : null;
            this.advInfo = obj.has("AdvInfo") ? new AdvInfo(obj.getObject("AdvInfo")) : null;
            // The array length is read once, and each entry is read as an object and appended in
            // order; an exception on any entry aborts the whole constructor.
            if (obj.has("Items")) {
                JsonDataArray jsarray = obj.getArray("Items");
                int jsonArraySize = jsarray.items.size();
                for (int i = 0; i < jsonArraySize; i++) {
                    JsonData jsitemobj = jsarray.getObject(i);
                    ChannelItem channelItem = new ChannelItem(jsitemobj);
                    this.items.add(channelItem);
                }
            }
            if (obj.has("MenuActionItems")) {
                JsonDataArray jsarray2 = obj.getArray("MenuActionItems");
                int jsonArraySize2 = jsarray2.items.size();
                for (int i2 = 0; i2 < jsonArraySize2; i2++) {
                    JsonData jsitemobj2 = jsarray2.getObject(i2);
                    ActionItem actionItem = new ActionItem(jsitemobj2);
                    this.menuActionItems.add(actionItem);
                }
            }
        }
    }
}
