/*
 * Reads a tweet's detail from JSON: the tweet itself, the comment and forward lists, and the
 * actions for commenting and forwarding, each null when its key is absent.
 */
package unnamed;

import java.io.Serializable;

public final class TweetDetail implements Serializable {
    private static final long serialVersionUID = -555974358547948160L;
    public ActionItem comment;
    public WeiboPost tweet;
    public CommentList comments = null;
    public CommentList forwards = null;
    public ActionItem forward = null;

    /**
     * obj is read without a null check, so callers must pass a non-null object.
     */
    public TweetDetail(JsonData obj) throws JsonDataException {
        // Tweet is parsed through WeiboPost's JSON constructor.
        this.tweet = obj.has("Tweet") ? new WeiboPost(obj.getObject("Tweet")) : null;
        this.comments = obj.has("Comments") ? new CommentList(obj.getObject("Comments")) : null;
        this.forwards = obj.has("Forwards") ? new CommentList(obj.getObject("Forwards")) : null;
        this.comment = obj.has("Comment") ? new ActionItem(obj.getObject("Comment")) : null;
        this.forward = obj.has("Forward") ? new ActionItem(obj.getObject("Forward")) : null;
    }
}
