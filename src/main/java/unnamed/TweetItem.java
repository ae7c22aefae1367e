/*
 * Reads one tweet from JSON: author, text, picture, time, counts, an optional action and an
 * optional retweet. Absent keys leave empty strings, zeros or null.
 */
package unnamed;

import java.io.Serializable;

public final class TweetItem implements Serializable {
    private static final long serialVersionUID = -1238240823637734252L;
    public ActionItem actionItem;
    public String avatar = "";
    public String content = "";
    public int commentNumber = 0;
    public String createTime = "";
    public int forwardNumber = 0;
    public String name = "";
    public String picture = "";
    public TweetItem reTweet;

    public TweetItem(JsonData obj) throws JsonDataException {
        // With a null object the field initialisers stay: empty strings, zero counts, and a null
        // actionItem and reTweet.
        if (obj != null) {
            this.name = obj.has("Name") ? obj.getString("Name") : "";
            this.avatar = obj.has("Avatar") ? obj.getString("Avatar") : "";
            this.content = obj.has("Content") ? obj.getString("Content") : "";
            this.picture = obj.has("Picture") ? obj.getString("Picture") : "";
            this.createTime = obj.has("CreateTime") ? obj.getString("CreateTime") : "";
            this.forwardNumber = obj.has("ForwardNumber") ? obj.getInt("ForwardNumber") : 0;
            this.commentNumber = obj.has("CommentNumber") ? obj.getInt("CommentNumber") : 0;
            // ReTweet recurses into this constructor, so a nested chain of retweets is read to
            // whatever depth the JSON holds.
            this.reTweet = obj.has("ReTweet") ? new TweetItem(obj.getObject("ReTweet")) : null;
            this.actionItem = obj.has("ActionItem") ? new ActionItem(obj.getObject("ActionItem")) : null;
        }
    }
}
