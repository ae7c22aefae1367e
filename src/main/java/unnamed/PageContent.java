/*
 * Parses a list page response in which StatusInfo decides whether anything else is read. On
 * success it fills the title, a PageInfo, the page actions, the cache actions, category entries
 * from LItems and list entries from CItems, converting each array in order. On failure the lists
 * stay empty and pageInfo stays null. The no-argument constructor leaves even statusInfo null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class PageContent implements Serializable {
   private static final long serialVersionUID = 1742535041899523091L;
   public String title = "";
   public ArrayList actionItems = new ArrayList();
   private ArrayList cacheActionItems = new ArrayList();
   public ArrayList lItems = new ArrayList();
   public ArrayList cItems = new ArrayList();
   public PageData statusInfo;
   public PageInfo pageInfo;

   public PageContent() {
   }

   public PageContent(JsonData json) throws JsonDataException {
      // The status is always built, from null when StatusInfo is missing, so statusInfo is never
      // null once this constructor runs.
      this.statusInfo = new PageData(json.has("StatusInfo")?json.getObject("StatusInfo"):null);
      if(this.statusInfo.success) {
         this.title = json.has("Title")?json.getString("Title"):"";
         // read but not kept
         if(json.has("HasBack")) {
            json.getBoolean("HasBack");
         }

         if(json.has("BackParam")) {
            json.getString("BackParam");
         }

         if(json.has("Comment")) {
            json.getString("Comment");
         }

         this.pageInfo = new PageInfo(json.has("PageInfo")?json.getObject("PageInfo"):null);
         // These counters are shared by the loops below, and each loop resets its own index when
         // it starts.
         int i;
         int j;
         int n;
         if(json.has("ActionItems")) {
            JsonDataArray actions = json.getArray("ActionItems");
            j = actions.items.size();

            for(i = 0; i < j; ++i) {
               this.actionItems.add(new ActionItem(actions.getObject(i)));
            }
         }

         if(json.has("CacheActionItems")) {
            JsonDataArray cacheActions = json.getArray("CacheActionItems");
            j = cacheActions.items.size();

            for(i = 0; i < j; ++i) {
               this.cacheActionItems.add(new ActionItem(cacheActions.getObject(i)));
            }
         }

         if(json.has("LItems")) {
            // Each LItems entry becomes a CategoryItem and each CItems entry a ListItem, keeping
            // the array order.
            JsonDataArray categories = json.getArray("LItems");
            n = categories.items.size();

            for(j = 0; j < n; ++j) {
               CategoryItem category = new CategoryItem(categories.getObject(j));
               this.lItems.add(category);
            }
         }

         if(json.has("CItems")) {
            JsonDataArray listItems = json.getArray("CItems");
            n = listItems.items.size();

            for(j = 0; j < n; ++j) {
               ListItem listItem = new ListItem(listItems.getObject(j));
               this.cItems.add(listItem);
            }
         }
      }

   }
}
