/*
 * Reads a promotion from JSON: names, prices, fees, volume, title, deadline, discount, note,
 * optional button details and action, and a comma-separated picture list split into the pictures
 * array. A null object leaves the array null and the action item at its default instance.
 */
package unnamed;

import java.io.Serializable;

public final class PromotionInfo implements Serializable {
   private static final long serialVersionUID = -3189012734435307931L;
   private String pictureList = "";
   public String[] pictures = null;
   public String promotionName = "";
   public String promotionPrice = "";
   public String originalPrice = "";
   public String expressFee = "";
   public String volume = "";
   public String title = "";
   public String deadline = "";
   public String discount = "";
   public String note = "";
   public ButtonDetails buttonDetails = null;
   public ActionItem actionItem = new ActionItem();

   public PromotionInfo(JsonData json) throws JsonDataException {
      if(json != null) {
         this.promotionName = json.has("PromotionName")?json.getString("PromotionName"):"";
         this.promotionPrice = json.has("PromotionPrice")?json.getString("PromotionPrice"):"";
         this.originalPrice = json.has("OriginalPrice")?json.getString("OriginalPrice"):"";
         this.expressFee = json.has("ExpressFee")?json.getString("ExpressFee"):"";
         this.volume = json.has("Volume")?json.getString("Volume"):"";
         this.title = json.has("Title")?json.getString("Title"):"";
         this.deadline = json.has("Deadline")?json.getString("Deadline"):"";
         this.discount = json.has("Discount")?json.getString("Discount"):"";
         this.note = json.has("Note")?json.getString("Note"):"";
         // read but not kept
         if(json.has("Stock")) {
            json.getString("Stock");
         }

         if(json.has("Location")) {
            json.getString("Location");
         }

         this.buttonDetails = json.has("ButtonDetails")?new ButtonDetails(json.getObject("ButtonDetails")):null;
         // A missing ActionItem key sets the field to null rather than keeping the default.
         this.actionItem = json.has("ActionItem")?new ActionItem(json.getObject("ActionItem")):null;
         this.pictureList = json.has("PictureList")?json.getString("PictureList"):"";
         // The array holds one more slot than there are commas, so n commas give n+1 entries.
         int pictureCount = 1;

         for(int i = 0; i < this.pictureList.length(); ++i) {
            if(this.pictureList.charAt(i) == ',') {
               ++pictureCount;
            }
         }

         // split the comma separated picture list
         this.pictures = new String[pictureCount];
         int count = 0;
         int start = 0;
         int index = 0;

         // Each comma closes the current piece and starts the next one after it, and reaching the
         // end stores the last piece. So a,b gives [a, b], a trailing comma as in a, adds an empty
         // last entry, and a list with no commas becomes the single element.
         while(true) {
            if(index >= this.pictureList.length()) {
               this.pictures[count] = this.pictureList.substring(start, this.pictureList.length());
               break;
            }

            if(this.pictureList.charAt(index) == ',') {
               this.pictures[count] = this.pictureList.substring(start, index);
               ++count;
               start = index + 1;
            }

            ++index;
         }
      }

   }
}
