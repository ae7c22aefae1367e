/*
 * Parses a login response, building its status from StatusInfo and keeping LoginStr only when that
 * status reports success.
 */
package unnamed;

public final class LoginResult {
   public String loginStr = "";
   public PageData statusInfo;

   public LoginResult(String body) throws JsonDataException {
      this(new JsonData(body));
   }

   public LoginResult(JsonData json) throws JsonDataException {
      this.statusInfo = new PageData(json.has("StatusInfo")?json.getObject("StatusInfo"):null);
      // When the status reports failure, loginStr stays an empty string.
      if(this.statusInfo.success) {
         this.loginStr = json.has("LoginStr")?json.getString("LoginStr"):"";
      }

   }
}
