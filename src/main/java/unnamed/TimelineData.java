/*
 * Reads a timeline from JSON: a Tweets array turned in order into TweetItem objects, plus an
 * optional More action.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class TimelineData implements Serializable {
    private static final long serialVersionUID = 1702025111375124509L;
    public ActionItem more;
    public ArrayList<TweetItem> tweets = new ArrayList<>();

    public TimelineData(JsonData obj) throws JsonDataException {
        // A null object leaves tweets empty and more null; a missing Tweets key also leaves the
        // list empty.
        if (obj != null) {
            if (obj.has("Tweets")) {
                JsonDataArray jsarray = obj.getArray("Tweets");
                int jsonArraySize = jsarray.items.size();
                for (int i = 0; i < jsonArraySize; i++) {
                    JsonData jsitemobj = jsarray.getObject(i);
                    TweetItem tweet = new TweetItem(jsitemobj);
                    this.tweets.add(tweet);
                }
            }
            this.more = obj.has("More") ? new ActionItem(obj.getObject("More")) : null;
        }
    }
}
