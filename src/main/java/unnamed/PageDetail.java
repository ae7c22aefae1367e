/*
 * Parses a detail page response. When StatusInfo reports success it reads the title, the URL, the
 * refresh flag, the corp title, add date and source, a content object, the page and cache action
 * lists, TextLink entries from Items and the original HTML. On failure every field keeps its
 * empty, false or null default, and only statusInfo is set.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class PageDetail implements Serializable {
   private static final long serialVersionUID = 8098408710873924988L;
   public String title = "";
   public String url = "";
   public boolean canRefresh = false;
   public String corpTitle = "";
   public String corpAddDate = "";
   public String corpSource = "";
   public ContentObject cObject = null;
   public ArrayList actionItems = new ArrayList();
   private ArrayList cacheActionItems = new ArrayList();
   public ArrayList items = new ArrayList();
   public String orgHtml = "";
   public PageData statusInfo;

   public PageDetail(JsonData json) throws JsonDataException {
      // statusInfo is always built, from null when StatusInfo is missing, so it is never null
      // afterwards.
      this.statusInfo = new PageData(json.has("StatusInfo")?json.getObject("StatusInfo"):null);
      if(this.statusInfo.success) {
         new PageInfo(json.has("PageInfo")?json.getObject("PageInfo"):null);
         this.title = json.has("Title")?json.getString("Title"):"";
         // read but not kept
         if(json.has("RedirectURL")) {
            json.getString("RedirectURL");
         }

         this.url = json.has("URL")?json.getString("URL"):"";
         if(json.has("OptimizeMode")) {
            json.getBoolean("OptimizeMode");
         }

         this.canRefresh = json.has("CanRefresh")?json.getBoolean("CanRefresh"):false;
         this.corpTitle = json.has("CorpTitle")?json.getString("CorpTitle"):"";
         this.corpAddDate = json.has("CorpAddDate")?json.getString("CorpAddDate"):"";
         this.corpSource = json.has("CorpSource")?json.getString("CorpSource"):"";
         // On success cObject is always built, even from null, so it replaces the null default.
         this.cObject = new ContentObject(json.has("CObject")?json.getObject("CObject"):null);
         int index;
         int size;
         if(json.has("ActionItems")) {
            JsonDataArray actions = json.getArray("ActionItems");
            size = actions.items.size();

            for(index = 0; index < size; ++index) {
               this.actionItems.add(new ActionItem(actions.getObject(index)));
            }
         }

         if(json.has("CacheActionItems")) {
            JsonDataArray cacheActions = json.getArray("CacheActionItems");
            size = cacheActions.items.size();

            for(index = 0; index < size; ++index) {
               this.cacheActionItems.add(new ActionItem(cacheActions.getObject(index)));
            }
         }

         if(json.has("Items")) {
            JsonDataArray itemArray = json.getArray("Items");
            size = itemArray.items.size();

            for(index = 0; index < size; ++index) {
               // Each Items entry becomes a TextLink, keeping the array order.
               this.items.add(new TextLink(itemArray.getObject(index)));
            }
         }

         // The key is read as OrgHTML here, while PageTemplate reads OrgHtml.
         this.orgHtml = json.has("OrgHTML")?json.getString("OrgHTML"):"";
      }

   }
}
