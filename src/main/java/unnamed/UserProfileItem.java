/*
 * Reads a user profile from JSON: nickname, two profile image addresses, gender, location,
 * description, three count items and an optional action. Each absent key leaves an empty string,
 * false or null.
 */
package unnamed;

import java.io.Serializable;

public final class UserProfileItem implements Serializable {
    private static final long serialVersionUID = -7676044346071075974L;
    public ActionItem actionItem;
    public TextCountItem friendItem = null;
    public TextCountItem followerItem = null;
    public TextCountItem tweetItem = null;
    public boolean gender = false;
    public String location = "";
    public String nick = "";
    public String profileImage = "";
    public String profileImageBig = "";
    public String description = "";

    public UserProfileItem(JsonData obj) throws JsonDataException {
        // A null object keeps the initialisers: empty strings, false gender and null items.
        if (obj != null) {
            this.nick = obj.has("Nick") ? obj.getString("Nick") : "";
            this.profileImage = obj.has("Profile_Image") ? obj.getString("Profile_Image") : "";
            this.profileImageBig = obj.has("Profile_Image_Big") ? obj.getString("Profile_Image_Big") : "";
            boolean verified = obj.has("Verified") ? obj.getBoolean("Verified") : false;
            String verifiedImage = obj.has("Verified_Image") ? obj.getString("Verified_Image") : "";
            // A missing Gender key reads as false, the same value as an explicit false, so the two
            // cases cannot be told apart.
            this.gender = obj.has("Gender") ? obj.getBoolean("Gender") : false;
            this.location = obj.has("Location") ? obj.getString("Location") : "";
            this.description = obj.has("Description") ? obj.getString("Description") : "";
            // Friend, follower and tweet entries each become a TextCountItem holding text and a
            // count, and each stays null when its key is absent.
            this.friendItem = obj.has("FriendItem") ? new TextCountItem(obj.getObject("FriendItem")) : null;
            this.followerItem = obj.has("FollowerItem") ? new TextCountItem(obj.getObject("FollowerItem")) : null;
            this.tweetItem = obj.has("TweetItem") ? new TextCountItem(obj.getObject("TweetItem")) : null;
            this.actionItem = obj.has("ActionItem") ? new ActionItem(obj.getObject("ActionItem")) : null;
        }
    }
}
