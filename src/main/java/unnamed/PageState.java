/*
 * Holds one parsed list page: the status from StatusInfo, the paging from PageInfo, and the
 * comment list built from the whole response object.
 */
package unnamed;

/** A further page of a comment or forward list (ApiClient.loadList with the list's More action). */
public final class PageState {
	public PageData status;
	public Body body = new Body();
	public PageInfo page;

	/**
	 * Leaves status and page null; only body is created.
	 */
	public PageState() {
	}

	public PageState(JsonData json) throws JsonDataException {
		this.status = new PageData(json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
		this.page = new PageInfo(json.has("PageInfo") ? json.getObject("PageInfo") : null);
		this.body.list = new CommentList(json);
	}

	public static final class Body {
		public CommentList list;
	}
}
