/*
 * Parses a PageInfo JSON object into public fields; hasMore is derived rather than read.
 */
package unnamed;

import java.io.Serializable;

/**
 * Paging of a list response: the current page, the number of pages, and whether more follow.
 */
public final class PageInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int index = 0;
	public int pageCount = 0;
	public boolean hasMore = false;

	/**
	 * A null json leaves both at 0.
	 */
	public PageInfo(JsonData json) throws JsonDataException {
		if (json != null) {
			this.index = json.has("PageIndex") ? json.getInt("PageIndex") : 0;
			this.pageCount = json.has("PageCount") ? json.getInt("PageCount") : 0;
			// hasMore holds while index is below pageCount: PageIndex 2 of PageCount 3 gives true,
			// and 3 of 3 gives false.
			this.hasMore = this.index < this.pageCount;
		}
	}
}
