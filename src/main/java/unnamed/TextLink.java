/*
 * Holds one text or image link read from JSON with upper-case keys: its type, text, URL, image
 * URL, a NAVID number, fore and background colors as raw strings, and bold and div flags.
 */
package unnamed;

import java.io.Serializable;

public final class TextLink implements Serializable {
   private static final long serialVersionUID = -9007244809356110412L;
   public int type = 0;
   public String text = "";
   public String url = "";
   public String imgUrl = "";
   public int navId = 0;
   public String foreColor = "";
   public String bgColor = "";
   public boolean strong = false;
   public boolean isDiv = false;

   /**
    * The object must not be null; each missing key falls back to zero, an empty string or false.
    */
   public TextLink(JsonData json) throws JsonDataException {
      this.type = json.has("TYPE")?json.getInt("TYPE"):0;
      this.text = json.has("TXT")?json.getString("TXT"):"";
      this.url = json.has("URL")?json.getString("URL"):"";
      this.imgUrl = json.has("IMGURL")?json.getString("IMGURL"):"";
      this.navId = json.has("NAVID")?json.getInt("NAVID"):0;
      this.foreColor = json.has("FORECOLOR")?json.getString("FORECOLOR"):"";
      this.bgColor = json.has("BGCOLOR")?json.getString("BGCOLOR"):"";
      this.strong = json.has("STRONG")?json.getBoolean("STRONG"):false;
      this.isDiv = json.has("ISDIV")?json.getBoolean("ISDIV"):false;
   }
}
