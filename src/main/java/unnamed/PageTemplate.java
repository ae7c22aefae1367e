/*
 * Reads a page layout from JSON: a color schema, a background color and image, the original HTML,
 * a status and ModuleBlock entries from ModuleItems. Unlike the page parsers, it reads every field
 * whatever the status says.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

public final class PageTemplate implements Serializable {
   private static final long serialVersionUID = 6559607091849027193L;
   public ArrayList moduleItems = new ArrayList();
   public ColorSchema colorSchema;
   public int bgColor;
   public String bgImg;
   public String orgHtml;
   public PageData statusInfo;

   public PageTemplate(JsonData json) throws JsonDataException {
      if(json != null) {
         this.colorSchema = new ColorSchema(json.has("ColorSchema")?json.getObject("ColorSchema"):null);
         // The hex text gets a # prefix, so FF0000 becomes #FF0000 for Color.parseColor, which
         // throws on text it cannot parse. A missing key gives 0.
         this.bgColor = json.has("BGColor")?Color.parseColor("#" + json.getString("BGColor")):0;
         this.bgImg = json.has("BGIMG")?json.getString("BGIMG"):"";
         this.orgHtml = json.has("OrgHtml")?json.getString("OrgHtml"):"";
         this.statusInfo = new PageData(json.has("StatusInfo")?json.getObject("StatusInfo"):null);
         if(json.has("ModuleItems")) {
            JsonDataArray modules = json.getArray("ModuleItems");
            int size = modules.items.size();

            for(int i = 0; i < size; ++i) {
               this.moduleItems.add(new ModuleBlock(modules.getObject(i)));
            }
         }
      }

   }
}
