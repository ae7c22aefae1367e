/*
 * Builds a person page's head from JSON, one part per key: Profile as a UserProfileItem, and
 * Follow and Message each as a FollowInfo.
 */
package unnamed;

import java.io.Serializable;

/** The head of a person page: the profile and the follow and message buttons. */
public final class UserProfile implements Serializable {
	private static final long serialVersionUID = 1L;
	public UserProfileItem profile;
	public FollowInfo follow, message;

	public UserProfile(JsonData json) throws JsonDataException {
		// A missing key leaves its field null, so readers must check each part before use.
		this.profile = json.has("Profile") ? new UserProfileItem(json.getObject("Profile")) : null;
		this.follow = json.has("Follow") ? new FollowInfo(json.getObject("Follow")) : null;
		this.message = json.has("Message") ? new FollowInfo(json.getObject("Message")) : null;
	}
}
