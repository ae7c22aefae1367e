/*
 * Reads an optional button details object and an optional action item from JSON, building each
 * only when its key is present.
 */
package unnamed;

import java.io.Serializable;

public final class ButtonBlock implements Serializable {
   private static final long serialVersionUID = -5983041444466761653L;
   public ActionItem actionItem = new ActionItem();
   public ButtonDetails buttonDetails;

   public ButtonBlock(JsonData json) throws JsonDataException {
      if(json != null) {
         this.buttonDetails = json.has("ButtonDetails")?new ButtonDetails(json.getObject("ButtonDetails")):null;
         // A missing ActionItem key sets this to null and replaces the default instance; only a
         // null object keeps that default.
         this.actionItem = json.has("ActionItem")?new ActionItem(json.getObject("ActionItem")):null;
      }

   }
}
