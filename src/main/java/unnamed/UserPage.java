/*
 * Pairs a user's profile with their timeline, each read from its own JSON key and left null when
 * the key is absent or the object itself is null.
 */
package unnamed;

import java.io.Serializable;

public final class UserPage implements Serializable {
    private static final long serialVersionUID = -9074468938787896112L;
    public UserProfile userProfile = null;
    public TimelineData timeline = null;

    public UserPage(JsonData obj) throws JsonDataException {
        if (obj != null) {
            this.userProfile = obj.has("UserProfile") ? new UserProfile(obj.getObject("UserProfile")) : null;
            this.timeline = obj.has("Timeline") ? new TimelineData(obj.getObject("Timeline")) : null;
        }
    }
}
