/*
 * Holds a store's title, picture, coordinates, address, vehicle text and telephone, each read as a
 * string from JSON with an empty string for any missing key. Longitude and latitude stay as text
 * and are not parsed here.
 */
package unnamed;

import java.io.Serializable;

public final class StoreInfo implements Serializable {
   private static final long serialVersionUID = -266223121423903316L;
   public String title = "";
   public String picture = "";
   public String longitude = "";
   public String latitude = "";
   public String address = "";
   public String vehicle = "";
   public String telephone = "";

   /**
    * Keeps every field empty, which is also what the JSON constructor does when given null.
    */
   public StoreInfo() {
   }

   public StoreInfo(JsonData json) throws JsonDataException {
      if(json != null) {
         this.title = json.has("Title")?json.getString("Title"):"";
         this.picture = json.has("Picture")?json.getString("Picture"):"";
         // read but not kept
         if(json.has("Icon")) {
            json.getString("Icon");
         }

         // Only this Longitude and Latitude pair ends up in the fields.
         this.longitude = json.has("Longitude")?json.getString("Longitude"):"";
         this.latitude = json.has("Latitude")?json.getString("Latitude"):"";
         if(json.has("ForeignLatitude")) {
            json.getString("ForeignLatitude");
         }

         if(json.has("ForeignLongitude")) {
            json.getString("ForeignLongitude");
         }

         this.address = json.has("Address")?json.getString("Address"):"";
         this.vehicle = json.has("Vehicle")?json.getString("Vehicle"):"";
         this.telephone = json.has("Telephone")?json.getString("Telephone"):"";
      }

   }
}
