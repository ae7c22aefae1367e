/*
 * Turns one module object into an id, a ModuleConfig style and a list of ModuleCell entries built
 * in order from the MItems array. A null object leaves the id at zero, the style null and the list
 * empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ModuleBlock implements Serializable {
   private static final long serialVersionUID = 3056726493455503183L;
   public ArrayList items = new ArrayList();
   public int moduleId;
   public ModuleConfig moduleStyle;

   public ModuleBlock(JsonData json) throws JsonDataException {
      if(json != null) {
         if(json.has("ModuleItemID")) {
            // The item id is read but not kept.
            json.getInt("ModuleItemID");
         }

         this.moduleId = json.has("ModuleID")?json.getInt("ModuleID"):0;
         // The style is always built, from null when ModuleStyle is missing.
         this.moduleStyle = new ModuleConfig(json.has("ModuleStyle")?json.getObject("ModuleStyle"):null);
         if(json.has("MItems")) {
            JsonDataArray cells = json.getArray("MItems");
            int size = cells.items.size();

            for(int i = 0; i < size; ++i) {
               this.items.add(new ModuleCell(cells.getObject(i)));
            }
         }
      }

   }
}
