/*
 * Fills a title, summary and add date from a JSON object, using an empty string for each missing
 * key.
 */
package unnamed;

import java.io.Serializable;

public final class ArticleSummary implements Serializable {
   private static final long serialVersionUID = 6529695495804601853L;
   public String title;
   public String summary;
   public String addDate;

   /**
    * With a null object all three fields stay null rather than empty.
    */
   public ArticleSummary(JsonData json) throws JsonDataException {
      if(json != null) {
         this.title = json.has("Title")?json.getString("Title"):"";
         this.summary = json.has("Summary")?json.getString("Summary"):"";
         this.addDate = json.has("AddDate")?json.getString("AddDate"):"";
      }

   }
}
