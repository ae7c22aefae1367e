/*
 * Holds one category entry read from JSON: its name, action type and parameter, two image strings,
 * and a list of ActionItem objects built in order from the ActionItems array. The no-argument
 * constructor keeps every field at its empty or zero default.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryItem implements Serializable {
   private static final long serialVersionUID = 2041295023390402073L;
   public String cataName = "";
   public String actionParam = "";
   public int actionType = 0;
   public String img = "";
   public String imgUrl = "";
   public ArrayList actionItems = new ArrayList();

   public CategoryItem() {
   }

   /**
    * The object must not be null, because its keys are checked without a null test; each missing
    * key falls back to an empty string or zero.
    */
   public CategoryItem(JsonData json) throws JsonDataException {
      this.actionParam = json.has("ActionParam")?json.getString("ActionParam"):"";
      this.cataName = json.has("CataName")?json.getString("CataName"):"";
      this.actionType = json.has("ActionType")?json.getInt("ActionType"):0;
      this.img = json.has("IMG")?json.getString("IMG"):"";
      this.imgUrl = json.has("ImgUrl")?json.getString("ImgUrl"):"";
      if(json.has("ActionItems")) {
         JsonDataArray actions = json.getArray("ActionItems");
         int size = actions.items.size();

         for(int i = 0; i < size; ++i) {
            this.actionItems.add(new ActionItem(actions.getObject(i)));
         }
      }

   }
}
