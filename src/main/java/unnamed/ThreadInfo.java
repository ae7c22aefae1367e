/*
 * Holds a thread summary read from JSON: its title, picture, creator, creation and last reply
 * times, content, and reply and view counts, with an empty string or zero for each missing key.
 */
package unnamed;

import java.io.Serializable;

public final class ThreadInfo implements Serializable {
   private static final long serialVersionUID = 8652141950992874491L;
   public String title = "";
   public String picture = "";
   public String createTime = "";
   public String creator = "";
   public int replyNumber = 0;
   public int pageView = 0;
   public String lastReplyTime = "";
   public String content = "";

   /**
    * Keeps every field empty or zero, which is also what the JSON constructor does when given
    * null.
    */
   public ThreadInfo() {
   }

   public ThreadInfo(JsonData json) throws JsonDataException {
      if(json != null) {
         this.title = json.has("Title")?json.getString("Title"):"";
         this.picture = json.has("Picture")?json.getString("Picture"):"";
         this.createTime = json.has("CreateTime")?json.getString("CreateTime"):"";
         this.creator = json.has("Creator")?json.getString("Creator"):"";
         // ReplyNumber and PageView are read as ints and default to zero when absent.
         this.replyNumber = json.has("ReplyNumber")?json.getInt("ReplyNumber"):0;
         this.pageView = json.has("PageView")?json.getInt("PageView"):0;
         // read but not kept
         if(json.has("LastReplyName")) {
            json.getString("LastReplyName");
         }

         this.lastReplyTime = json.has("LastReplyTime")?json.getString("LastReplyTime"):"";
         this.content = json.has("Content")?json.getString("Content"):"";
      }

   }
}
