/*
 * Parses one page of comments. Each CItems element becomes a WeiboPost, kept in the server's order
 * in a raw list. More, when present, becomes the action for the next page; when absent, more stays
 * null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of a post's comments or forwards (CItems), with the action of the next page (More). */
public final class CommentList implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList items = new ArrayList();
	public ActionItem more;

	public CommentList(JsonData json) throws JsonDataException {
		JsonDataArray array = json.has("CItems") ? json.getArray("CItems") : null;
		for (int i = 0; array != null && i < array.items.size(); i++)
			this.items.add(new WeiboPost(array.getObject(i)));
		this.more = json.has("More") ? new ActionItem(json.getObject("More")) : null;
	}
}
