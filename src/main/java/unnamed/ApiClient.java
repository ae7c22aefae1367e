/*
 * Builds each server request as a path and query, sends it through HttpClient.request, and hands
 * the body, as JsonData or as a raw string, to the model that parses it. Most loaders share get,
 * which picks the base address by the item's serverKey, appends the common parameters and sets
 * caching from the item's cacheTime. Module pages, ActionItems and channels use the default server
 * with explicit cache arguments instead. handleUrl starts some activities itself and returns the
 * rest as a UrlAction for the caller. Network and parse failures propagate as exceptions.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.MediaPlayerActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.net.URLEncoder;

/**
 * The server API: loaders that build a request, fetch it with HttpClient and parse the body into
 * the page models, plus image URLs, link handling, logging and small dialogs.
 *
 * Requests ({server} = AppConfig2.getServerUrl, ext = AppConfig2.pageExtension, every one ends
 * with AppConfig2.getCommonParams: &LoginStr=&SCID=&Location=):
 * - list:        {server}/content/List.ext?ZID=&ActionID=&SourceID=&PageIndex= (from 1)&PageSize= (0: the
 *                server's default) then the ActionParam (a category's CataID travels in it) and the extra
 * - detail:      {server}/content/Detail.ext?ZID=&ActionID=&SourceID=&UIControl= (the item's uiControl)
 *                &PageIndex=&NoOptimize=&PicWidth= then the ActionParam
 * - module page: the item's url when it starts with "http", else {server}/content/ModulePage.ext?ModuleID=<url>,
 *                then the ActionParam
 * - ActionItem:  {server}/content/Share2ActionItem.ext?AIID=
 * - channel:     {server}/content/ZIDList.ext?ZID= (the channel is the first of Items)
 * - image:       {server}/utility/ImageShow.ashx?U=<encoded source>&W=&H= (a dimension of 0 is left out)
 * Links in server HTML (handleUrl): "action:<index>", "actiongroup:<id>", "actionitems:<id>",
 * "reload:<pageUrl><&pageParams>"; "{server}/Jump.aspx?URL=<link, encoded>" counts as its link (a web page
 * loads through the Jump page, which redirects to it); http(s) videos (.mp4, .3gp) open MediaPlayerActivity, other http(s) pages load
 * in the WebView, other schemes go to other apps.
 */
public final class ApiClient {

	public static void log(String message) {
		log("ZhuiDebug", message);
	}

	/**
	 * String.valueOf turns a null message into the text null instead of failing.
	 */
	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	/** Analytics of AnalyticsType "2": no tracking service is used, so nothing is sent. */
	public static void onPause(Activity activity) {
	}

	/** See onPause. */
	public static void onResume(Activity activity) {
	}

	/**
	 * The positive button has no listener, so it only closes the dialog.
	 */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setIcon(icon)
				.setPositiveButton(R.string.ensure, null).show();
	}

	/**
	 * The dialog is always indeterminate; cancelable decides whether back dismisses it.
	 */
	public static ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	/** A square image of size pixels. */
	public static String getImageUrl(Context context, String src, int size) {
		return getImageUrl(context, src, size, size);
	}

	/**
	 * The URL of an image at width x height pixels; 0 leaves a dimension free, and 0 x 0 is the
	 * source itself. A source with the size template {0} gets "WxH" in its place.
	 */
	public static String getImageUrl(Context context, String src, int width, int height) {
		// A null or empty source, or one with no positive dimension, is returned unchanged.
		if (src == null || src.length() == 0 || (width <= 0 && height <= 0)) {
			return src;
		}
		if (src.indexOf("{0}") >= 0) {
			return src.replace("{0}", width + "x" + (height > 0 ? height : width));
		}
		// Otherwise the source goes encoded through ImageShow: 100x0 adds only W=100, then the
		// common parameters.
		return AppConfig2.getServerUrl(context, "") + "/utility/ImageShow.ashx?U=" + URLEncoder.encode(src)
				+ (width > 0 ? "&W=" + width : "") + (height > 0 ? "&H=" + height : "")
				+ AppConfig2.getCommonParams(context);
	}

	/**
	 * Classifies a link of a server page. "actionitems:<id>" opens the channel with that ZID
	 * among AppConfig2.items; other schemes than http(s), file, about and javascript are handed
	 * to other apps.
	 */
	public static UrlAction handleUrl(Activity activity, String url) {
		// A server Jump link is unwrapped first, and its decoded URL parameter is classified
		// instead, recursively; a Jump link without that parameter is classified as itself.
		String target = url.indexOf("Jump.aspx?") >= 0 && url.startsWith(AppConfig2.getServerUrl(activity, ""))
				? Uri.parse(url).getQueryParameter("URL") : null;
		if (target != null) {
			return handleUrl(activity, target);
		}
		UrlAction action = new UrlAction();
		// With no colon, indexOf gives -1, so the scheme is empty and rest is the whole url, which
		// falls through to the later branches.
		int colon = url.indexOf(':');
		String scheme = url.substring(0, Math.max(colon, 0)).toLowerCase();
		String rest = url.substring(colon + 1);
		if (scheme.equals("action")) {
			action.type = UrlActionType.ACTION;
			action.index = rest;
		} else if (scheme.equals("actiongroup")) {
			action.type = UrlActionType.ACTIONGROUP;
			action.index = rest;
		} else if (scheme.equals("reload")) {
			// Example: reload:page.aspx&a=1 gives pageUrl page.aspx and pageParams &a=1; without
			// an ampersand, pageParams is empty.
			int amp = rest.indexOf('&') < 0 ? rest.length() : rest.indexOf('&');
			action.reload = true;
			action.pageUrl = rest.substring(0, amp);
			action.pageParams = rest.substring(amp);
		} else if (scheme.equals("actionitems")) {
			// A non-numeric id throws NumberFormatException. Every channel with this zid and at
			// least one action starts its first action, with a chooser target only when it has
			// more actions.
			int zid = Integer.parseInt(rest);
			for (ChannelItem group : AppConfig2.items) {
				if (group.zid == zid && group.actionItems.size() > 0) {
					ActionLauncher.startAction(activity, group.actionItems.get(0),
							group.actionItems.size() > 1 ? new ClickTarget(true, group, null) : null);
				}
			}
		} else if (url.matches("(?i)https?://[^?#]*\\.(mp4|3gp)([?#].*)?")) {
			// The pattern is matched case-insensitively on the path, so a query or fragment after
			// .mp4 still counts; the returned UrlAction keeps its defaults.
			activity.startActivity(new Intent(activity, MediaPlayerActivity.class).setData(Uri.parse(url)));
		} else if (scheme.matches("https?|file|about|javascript")) {
			// Matched against the lowercased scheme; the caller loads these in the WebView.
			action.loadInWebView = Boolean.TRUE;
		} else {
			action.type = UrlActionType.VIEW;
			try {
				// When no app handles the link it is only logged, and the VIEW action is still
				// returned.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				log("no app for " + url);
			}
		}
		return action;
	}

	/** A list page; params stands in the ActionItem's ActionParam, extra follows it. */
	public static PageContent loadList(Context context, ActionItem item, String extra, int pageIndex, int pageSize,
			String params) throws Exception {
		// A null extra adds nothing. params and extra are appended as they are, so they must
		// already be query text such as &CataID=3.
		return new PageContent(get(context, item, listPath(item, pageIndex, pageSize, params) + text(extra)));
	}

	private static String listPath(ActionItem item, int pageIndex, int pageSize, String params) {
		// Example: zid 5, actionId 7, sourceId s, page 1, size 20 and params &CataID=3 give
		// /content/List.ext?ZID=5&ActionID=7&SourceID=s&PageIndex=1&PageSize=20&CataID=3.
		return "/content/List." + AppConfig2.pageExtension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
				+ "&SourceID=" + text(item.sourceId) + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + text(params);
	}

	/** A list page with the ActionItem's own ActionParam. */
	public static PageContent requestList(Context context, ActionItem item, String extra, int pageIndex,
			int pageSize, boolean flag) throws Exception {
		return loadList(context, item, extra, pageIndex, pageSize, item.actionParam);
	}

	/** The next page of a post's comments or forwards, by the list's More action. */
	public static PageState loadList(BaseActivity activity, ActionItem more, int pageIndex, boolean flag) throws Exception {
		// Page size 0 lets the server choose, and the More action's own ActionParam supplies the
		// rest.
		return new PageState(get(activity, more, listPath(more, pageIndex, 0, more.actionParam)));
	}

	/** A detail page; the two display strings are not sent. Callers that pass no source id mean the item's. */
	public static PageDetail requestDetailPage(Context context, int zid, int actionId, String sourceId, String param,
			int pageIndex, int noOptimize, String display, String refresh, int picWidth, ActionItem item, boolean flag)
			throws Exception {
		// item must be non-null, because its uiControl, serverKey and cacheTime are read. A null
		// or empty sourceId falls back to item.sourceId.
		return new PageDetail(get(context, item, "/content/Detail." + AppConfig2.pageExtension + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&SourceID=" + text(text(sourceId).isEmpty() ? item.sourceId : sourceId) + "&UIControl=" + item.uiControl
				+ "&PageIndex=" + pageIndex + "&NoOptimize=" + noOptimize + "&PicWidth=" + picWidth + text(param)));
	}

	/** The detail page of the weibo (3) and person (301) views; the item's uiControl tells them apart. */
	public static PageDetail requestSpecialDetailPage(Context context, int zid, int actionId, String sourceId,
			String param, int pageIndex, int noOptimize, String display, String refresh, int picWidth, ActionItem item,
			boolean flag) throws Exception {
		return requestDetailPage(context, zid, actionId, sourceId, param, pageIndex, noOptimize, display, refresh,
				picWidth, item, flag);
	}

	/** A form definition (action type 3). */
	public static ApiFormShowList requestAction(Context context, int zid, int actionId, String sourceId, String param,
			ActionItem item, boolean flag) throws Exception {
		// Unlike the detail request, a null sourceId is sent as empty instead of being replaced by
		// the item's.
		return new ApiFormShowList(get(context, item, "/action/Show." + AppConfig2.pageExtension + "?ActionID=" + actionId
				+ "&ZID=" + zid + "&SourceID=" + text(sourceId) + text(param)));
	}

	/** A module page by its url, or by its id when url is no http address. */
	public static PageTemplate requestModulePage(Context context, String url, String param) throws Exception {
		String address = url.startsWith("http") ? url + (url.indexOf('?') < 0 ? "?" : "")
				: AppConfig2.getServerUrl(context, "") + "/content/ModulePage." + AppConfig2.pageExtension
						+ "?ModuleID=" + url;
		// Sent with cache time 0 and the cache flag off, whatever the page.
		return new PageTemplate(new JsonData(HttpClient.request(context,
				address + text(param) + AppConfig2.getCommonParams(context), 0, false, false)));
	}

	/** One ActionItem by id (a push message's target). */
	public static ActionItemResponse fetchActionItem(Context context, boolean useCache, int id) throws Exception {
		// useCache goes straight to HttpClient.request as its fourth argument.
		return new ActionItemResponse(HttpClient.request(context, AppConfig2.getServerUrl(context, "")
				+ "/content/Share2ActionItem." + AppConfig2.pageExtension + "?AIID=" + id
				+ AppConfig2.getCommonParams(context), 0, useCache, false));
	}

	/** One channel by ZID, or null when the server sends none. */
	public static ChannelItem fetchChannelItem(Context context, int zid, boolean useCache, boolean flag)
			throws Exception {
		// The body is parsed as a full AppConfig, and only its channel list is used.
		AppConfig config = new AppConfig(new JsonData(HttpClient.request(context, AppConfig2.getServerUrl(context, "")
				+ "/content/ZIDList." + AppConfig2.pageExtension + "?ZID=" + zid + AppConfig2.getCommonParams(context),
				0, useCache, flag)));
		return config.items.isEmpty() ? null : config.items.get(0);
	}

	private static JsonData get(Context context, ActionItem item, String pathAndQuery) throws Exception {
		// A negative cacheTime turns the cache flag off; the item's serverKey picks the server
		// base.
		return new JsonData(HttpClient.request(context, AppConfig2.getServerUrl(context, item.serverKey)
				+ pathAndQuery + AppConfig2.getCommonParams(context), item.cacheTime, item.cacheTime >= 0, false));
	}

	private static String text(String s) {
		// Maps null to empty, so a missing value adds nothing to the query.
		return s == null ? "" : s;
	}
}
