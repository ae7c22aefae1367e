/*
 * Holds one display cell of a module, read from JSON: title, image, width and height, date,
 * summary, a hot flag, a content object and the actions the cell can trigger.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ModuleCell implements Serializable {
   private static final long serialVersionUID = 676407609820207985L;
   public String addDate;
   public String summary;
   public ContentObject cObject;
   public ArrayList<ActionItem> actionItems;
   public String title;
   public String img;
   public int width;
   public int height;
   public boolean isHot;

   public ModuleCell(JsonData json) throws JsonDataException {
      // These defaults are set before the null test, so a null object still gives an empty date
      // and summary, no content object and an empty action list, while title and image stay null.
      this.addDate = "";
      this.summary = "";
      this.cObject = null;
      this.actionItems = new ArrayList();
      if(json != null) {
         this.title = json.has("Title")?json.getString("Title"):"";
         this.img = json.has("IMG")?json.getString("IMG"):"";
         // A missing W or H key gives a size of zero.
         this.width = json.has("W")?json.getInt("W"):0;
         this.height = json.has("H")?json.getInt("H"):0;
         this.addDate = json.has("AddDate")?json.getString("AddDate"):"";
         this.summary = json.has("Summary")?json.getString("Summary"):"";
         this.isHot = json.has("IsHot")?json.getBoolean("IsHot"):false;
         // With a non-null object, cObject is always built, from null when CObject is missing.
         this.cObject = new ContentObject(json.has("CObject")?json.getObject("CObject"):null);
         if(json.has("ActionItems")) {
            JsonDataArray actions = json.getArray("ActionItems");
            int size = actions.items.size();

            for(int i = 0; i < size; ++i) {
               this.actionItems.add(new ActionItem(actions.getObject(i)));
            }
         }
      }

   }
}
