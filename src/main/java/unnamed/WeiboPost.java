/*
 * Parses one microblog post from JSON into public fields, building its author, its ContentParts,
 * optional picture and optional reposted post, which is parsed the same way. Absent keys give
 * empty strings, zero counts or null objects. The only exception is user, which is always built.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A microblog post or a comment/forward row: its author, its
 * text as ContentParts, picture, retweeted post, time and counts. text is only set on the client's
 * "see more" row (MessageException).
 */
public class WeiboPost implements Serializable {
	private static final long serialVersionUID = 1L;
	public User user;
	/**
	 * Raw list that holds only ContentPart objects when filled by the JSON constructor.
	 */
	public ArrayList parts = new ArrayList();
	public Image image;
	public WeiboPost retweet;
	public String time = "", text = "";
	public int commentCount, forwardCount;

	/**
	 * Leaves every field at its default, with user and image null and parts empty.
	 */
	WeiboPost() {
	}

	public WeiboPost(JsonData json) throws JsonDataException {
		// A missing User key still gives a User, built from null, whose name and avatar stay
		// empty, so user is never null after this constructor.
		this.user = new User(json.has("User") ? json.getObject("User") : null);
		JsonDataArray array = json.has("Parts") ? json.getArray("Parts") : null;
		// A missing Parts array leaves parts empty; each element becomes one ContentPart in array
		// order.
		for (int i = 0; array != null && i < array.items.size(); i++)
			this.parts.add(new ContentPart(array.getObject(i)));
		// image stays null unless Image is present; an Image without URL gives an Image whose url
		// is empty.
		if (json.has("Image"))
			this.image = new Image(json.getObject("Image").has("URL") ? json.getObject("Image").getString("URL") : "");
		// Parsed recursively, so a repost of a repost nests one WeiboPost per level.
		this.retweet = json.has("ReTweet") ? new WeiboPost(json.getObject("ReTweet")) : null;
		this.time = json.has("CreateTime") ? json.getString("CreateTime") : "";
		this.commentCount = json.has("CommentNumber") ? json.getInt("CommentNumber") : 0;
		this.forwardCount = json.has("ForwardNumber") ? json.getInt("ForwardNumber") : 0;
	}

	/** The author: tapping the name or avatar of a post opens action, of a row chooses among items. */
	public static final class User implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name = "", avatarUrl = "";
		public ActionItem action;
		public ArrayList items = new ArrayList();

		/**
		 * A null json keeps the defaults: empty name and avatar, no action, an empty item list.
		 */
		User(JsonData json) throws JsonDataException {
			if (json == null)
				return;
			this.name = json.has("Name") ? json.getString("Name") : "";
			this.avatarUrl = json.has("Avatar") ? json.getString("Avatar") : "";
			this.action = json.has("ActionItem") ? new ActionItem(json.getObject("ActionItem")) : null;
			// Replaces the default empty list with whatever ActionItem.list returns for the
			// ActionItems key.
			this.items = ActionItem.list(json, "ActionItems");
		}
	}

	/**
	 * Wraps only the picture URL.
	 */
	public static final class Image implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url;

		Image(String url) {
			this.url = url;
		}
	}
}
