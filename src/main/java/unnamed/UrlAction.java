/*
 * Carries one link's decision from ApiClient.handleUrl to its caller as public fields, starting as
 * not loaded in the WebView, no reload and empty strings.
 */
package unnamed;

/** The result of ApiClient.handleUrl for one link. */
public final class UrlAction {
	/**
	 * Has no default, so it stays null until handleUrl sets it.
	 */
	public UrlActionType type;
	/** true: the WebView loads the link itself */
	public Boolean loadInWebView = Boolean.FALSE;
	/** the action index or the group id, as text */
	public String index = "";
	/** true: the content view reloads with pageUrl and pageParams, where each is not empty */
	public boolean reload;
	public String pageUrl = "";
	public String pageParams = "";
}
