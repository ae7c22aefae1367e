package unnamed;

/** What a link in a page asks for; see ApiClient.handleUrl. */
public enum UrlActionType {
	/** run the page's ActionItem at the index */
	ACTION,
	/** open the channel (action group) with the id, through "actionitems:<id>" */
	ACTIONGROUP,
	/** handed to another app */
	VIEW
}
