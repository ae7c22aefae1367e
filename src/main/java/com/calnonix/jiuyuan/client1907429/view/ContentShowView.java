/*
 * Shows a loaded article in a WebView. The pages loaded so far are kept in contentBuilder and
 * wrapped into one HTML document with a title and a date and source line. bind finds the views and
 * attaches the web, touch and click listeners, then either starts loadTask on a new thread when
 * there is no detail or shows the given detail at once. A failed load ends in handlePageData,
 * which posts a choice dialog. Display options are read from preferences each time they are used,
 * while nightMode is copied into a field at bind.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentActionTouchListener;
import unnamed.ContentChromeClient;
import unnamed.ContentLoadCallback;
import unnamed.ContentMenuHelper;
import unnamed.ContentShowChoiceClickListener;
import unnamed.ContentTouchListener;
import unnamed.ContentWebTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.DownloadHandler;
import unnamed.HtmlLoader;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.PageData;
import unnamed.PageDetail;
import unnamed.ReloadCallback;
import unnamed.SecondaryClickListener;
import unnamed.ShareClickListener;
import unnamed.ShowDialogRunnable;
import unnamed.ShowImageMenuListener;
import unnamed.TextSizeMenuListener;
import unnamed.ToggleBarClickListener;
import unnamed.WebViewLoadDataRunnable;

/**
 * Detail style 0: an article (PageDetail.OrgHTML) in a WebView, with back/forward over the links
 * followed, page actions, and the display options of the "htmlshow" preferences: txtSize (text
 * zoom), NightMode (dark page), ShowImg (0 drops pictures) and NoOptimize (sent to the server).
 */
public class ContentShowView extends LinearLayout {
	/**
	 * Public and built together with the view; bind starts it on a new thread when no detail is
	 * given.
	 */
	public Runnable loadTask = new HtmlLoader(this);
	private BaseActivity activity;
	private ActionItem item;
	private PageDetail result;
	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private WebView webView;
	private TextView titleView;
	private ImageView forwardButton;
	private View topBar, bottomBar, coverView, dragHandle, dragButton, actionPanel;
	/**
	 * goBack moves the top entry of backStack onto forwardList, and the WebView keeps its own
	 * history alongside.
	 */
	private final Stack backStack = new Stack();
	private final ArrayList forwardList = new ArrayList();
	/**
	 * Each showContent appends the newest result's HTML, so pages pile up in load order;
	 * setContentBuilder swaps in another builder to start over.
	 */
	private StringBuilder contentBuilder = new StringBuilder();
	/**
	 * html starts empty and holds the full document only after showContent; refreshFlag starts as
	 * "0" and pageParams as empty, and this class reads and changes both only through accessors.
	 */
	private String html = "", refreshFlag = "0", pageUrl, pageParams = "";
	/**
	 * pageIndex counts from 1.
	 */
	private int pageIndex = 1, lastY;
	/**
	 * nightMode is read from preferences once in bind and after that changes only through
	 * setNightMode, while setMenu reads the preference again each time.
	 */
	private boolean loading, nightMode, moved, touching, loadInWebView;
	private float touchStartX, touchCurrentX;
	private Menu menu;
	private AlertDialog dialog;

	public ContentShowView(Context context) {
		super(context);
		inflate(context, R.layout.detailpage_content, this);
	}

	public void bind(BaseActivity activity, ActionItem item, PageDetail detail) {
		this.activity = activity;
		this.item = item;
		this.result = detail;
		// The first page url is the item's sourceId; setPageUrl can replace it.
		this.pageUrl = item.sourceId;
		webView = findViewById(R.id.content_web);
		titleView = findViewById(R.id.content_title);
		forwardButton = findViewById(R.id.content_forward);
		topBar = findViewById(R.id.content_topbar);
		bottomBar = findViewById(R.id.content_bottombar);
		coverView = findViewById(R.id.content_cover);
		dragHandle = findViewById(R.id.content_draghandle);
		dragButton = findViewById(R.id.content_dragbutton);
		actionPanel = findViewById(R.id.content_actionpanel);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		// The WebView listeners are set before any content is loaded, so the first page already
		// goes through them.
		webView.setWebViewClient(new ContentWebViewClient(this, detail));
		webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadHandler(this));
		webView.setOnTouchListener(new ContentWebTouchListener(this, item));
		findViewById(R.id.content_back).setOnClickListener(new BackClickListener(this));
		// The forward button calls WebView.goForward directly, while back goes through
		// BackClickListener.
		forwardButton.setOnClickListener(v -> webView.goForward());
		findViewById(R.id.content_share).setOnClickListener(new ShareClickListener(this, item, detail));
		dragHandle.setOnTouchListener(new ContentTouchListener(this));
		dragButton.setOnTouchListener(new ContentActionTouchListener(this, item));
		findViewById(R.id.content_more).setOnClickListener(new SecondaryClickListener(this));
		findViewById(R.id.content_actions).setOnClickListener(new SecondaryClickListener(this));
		findViewById(R.id.content_hide).setOnClickListener(new ToggleBarClickListener(this));
		findViewById(R.id.content_togglebar).setOnClickListener(new ToggleBarClickListener(this));
		activity.setMenuCallback(new ContentMenuHelper(this));
		activity.setResultCallback(new ReloadCallback(this));
		// Must come before showContent below, which picks the page colours from this field.
		nightMode = getPreferences(this).getBoolean("NightMode", false);
		// With no detail the article is fetched on a new thread; a given detail is shown at once
		// on the calling thread.
		if (detail == null) new Thread(loadTask).start(); else showContent(this);
	}

	/** Appends the loaded page to the article and shows it with the display options. */
	public static void showContent(ContentShowView v) {
		// result must be set before this runs. Its fields are concatenated without checks, so a
		// null corpTitle, corpAddDate or corpSource shows up as the text null.
		SharedPreferences p = getPreferences(v);
		v.activity.setResumeCallback(new ContentLoadCallback(v));
		v.activity.showHtmlInfo(v.result);
		v.contentBuilder.append(v.result.orgHtml);
		String body = v.contentBuilder.toString();
		// The case-insensitive pattern removes every img tag and its attributes from the whole
		// accumulated body, not just the newest page; for example <IMG src=a.png> disappears
		// entirely.
		if (p.getInt("ShowImg", 1) == 0)
			body = body.replaceAll("(?i)<img[^>]*>", "");
		// Night mode gives a black page and day mode a white one. The h3 title and the date and
		// source line come before the body, so later pages land below earlier ones.
		v.html = "<html><head><meta charset=\"utf-8\"/></head><body style=\"" + (v.nightMode ? "background:#000000;color:#CCCCCC" : "background:#FFFFFF;color:#000000")
				+ "\"><h3>" + v.result.corpTitle + "</h3><p>" + v.result.corpAddDate + " " + v.result.corpSource + "</p>" + body + "</body></html>";
		v.titleView.setText(Html.fromHtml(v.result.title));
		// The text zoom is set before the load runs, so the page lays out at the chosen size.
		v.onTextSizeChanged();
		// run() is called directly, so the load happens on the calling thread rather than being
		// posted.
		new WebViewLoadDataRunnable(v).run();
	}

	/** The text zoom of the stored text size: small 100%, medium 120%, large 140%. */
	public void onTextSizeChanged() {
		// With no stored value, the Small default gives 100%; any stored value other than Small or
		// Medium gives 140%, not only Large.
		int size = getPreferences(this).getInt("txtSize", android.R.style.TextAppearance_Small);
		webView.getSettings().setTextZoom(size == android.R.style.TextAppearance_Small ? 100 : size == android.R.style.TextAppearance_Medium ? 120 : 140);
	}

	/** A failed load (on the loader's thread): its message, its actions, retry unless barred, and close. */
	public void handlePageData(BaseActivity activity, PageData data) {
		// loading is cleared at once. The AlertDialog.Builder is created here but shown only when
		// the handler runs ShowDialogRunnable on its own thread.
		loading = false;
		CharSequence[] options = options(activity, data);
		handler.post(new ShowDialogRunnable(this, new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(activity.getString(R.string.prompt) + ":" + data.message).setItems(options, new ContentShowChoiceClickListener(this, data, activity, options))));
	}

	/** The entries of a failed page's dialog: its actions, retry unless noRetry, and close. */
	public static CharSequence[] options(Context context, PageData data) {
		// Two actions with noRetry false give four entries, [action0, action1, retry, close]; with
		// noRetry true they give three, [action0, action1, close]. No actions with noRetry true
		// give [close] alone. Action titles fill the front in order, and close always takes the
		// last slot.
		CharSequence[] options = new CharSequence[data.actions.size() + (data.noRetry ? 1 : 2)];
		for (int i = 0; i < data.actions.size(); i++)
			options[i] = data.actions.get(i).title;
		if (!data.noRetry)
			options[options.length - 2] = context.getString(R.string.retry);
		options[options.length - 1] = context.getString(R.string.close);
		return options;
	}

	public void handleSecondaryClick() {
		// result must be set; the null third argument is passed on to showActionChooser as it is.
		ActionLauncher.showActionChooser(activity, result.actionItems, null);
	}

	public void toggleBar() {
		// The top bar's visibility decides for both bars: a visible top bar hides both, and
		// anything else shows both, so the two bars end up in step.
		int shown = topBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
		topBar.setVisibility(shown);
		bottomBar.setVisibility(shown);
		// Whichever way the toggle goes, the action panel closes and the drag handle and drag
		// button come back.
		actionPanel.setVisibility(View.GONE);
		dragHandle.setVisibility(View.VISIBLE);
		dragButton.setVisibility(View.VISIBLE);
	}

	public void goBack() {
		// backStack must not be empty, because Stack.pop throws EmptyStackException on an empty
		// stack.
		forwardList.add(backStack.pop());
		webView.goBack();
	}

	public void setMenuItemsEnabled(boolean enabled) {
		// Stops before the last item, which setMenu adds as close, so close stays usable while the
		// others are disabled. setMenu must have run first, or menu is null.
		for (int i = 0; i < menu.size() - 1; i++)
			menu.getItem(i).setEnabled(enabled);
	}

	public static void setMenu(ContentShowView v, Menu menu) {
		SharedPreferences p = getPreferences(v);
		v.menu = menu;
		// Clearing first lets setMenu run again to rebuild the labels; items are always added in
		// the same order, with close last.
		menu.clear();
		menu.add(R.string.seltextsize).setOnMenuItemClickListener(new TextSizeMenuListener(v));
		// Labels follow the stored settings: NightMode true shows the daymode string, NoOptimize 0
		// the optimizationmode_off string, and ShowImg 0 the showpic_on string.
		menu.add(p.getBoolean("NightMode", false) ? R.string.daymode : R.string.nightmode).setOnMenuItemClickListener(new NightModeMenuListener(v));
		menu.add(p.getInt("NoOptimize", 0) == 0 ? R.string.optimizationmode_off : R.string.optimizationmode_on).setOnMenuItemClickListener(new NoOptimizeMenuListener(v));
		menu.add(p.getInt("ShowImg", 1) == 0 ? R.string.showpic_on : R.string.showpic_off).setOnMenuItemClickListener(new ShowImageMenuListener(v));
		menu.add(R.string.websiteaddress).setOnMenuItemClickListener(new OpenInBrowserMenuListener(v));
		menu.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(v));
	}

	public static SharedPreferences getPreferences(ContentShowView v) {
		// Needs activity, so nothing that reads preferences works before bind.
		return v.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	}

	public static BaseActivity getActivity(ContentShowView v) { return v.activity; }
	public static ActionItem getContentItem(ContentShowView v) { return v.item; }
	public static PageDetail getResult(ContentShowView v) { return v.result; }
	public static void setResult(ContentShowView v, PageDetail result) { v.result = result; }
	public static Handler getHandler(ContentShowView v) { return v.handler; }
	public static ProgressDialog getProgressDialog(ContentShowView v) { return v.progressDialog; }
	public static WebView getWebView(ContentShowView v) { return v.webView; }
	public static ImageView getForwardButton(ContentShowView v) { return v.forwardButton; }
	public static View getTopBar(ContentShowView v) { return v.topBar; }
	public static View getBottomBar(ContentShowView v) { return v.bottomBar; }
	public static View getCoverView(ContentShowView v) { return v.coverView; }
	public static View getDragHandle(ContentShowView v) { return v.dragHandle; }
	public static View getDragButton(ContentShowView v) { return v.dragButton; }
	public static View getActionPanel(ContentShowView v) { return v.actionPanel; }
	public static Stack getBackStack(ContentShowView v) { return v.backStack; }
	public static ArrayList getForwardList(ContentShowView v) { return v.forwardList; }
	public static boolean isHistoryEnabled(ContentShowView v) { return true; }
	public static String getHtml(ContentShowView v) { return v.html; }
	/**
	 * An empty url is returned as null; any other url is returned as it is.
	 */
	public static String getSourceUrl(ContentShowView v) { return v.result.url.equals("") ? null : v.result.url; }
	public static String getPageUrl(ContentShowView v) { return v.pageUrl; }
	public static void setPageUrl(ContentShowView v, String url) { v.pageUrl = url; }
	public static String getPageParams(ContentShowView v) { return v.pageParams; }
	public static void setPageParams(ContentShowView v, String params) { v.pageParams = params; }
	public static String getRefreshFlag(ContentShowView v) { return v.refreshFlag; }
	public static void setRefreshFlag(ContentShowView v, String flag) { v.refreshFlag = flag; }
	public static int getPageIndex(ContentShowView v) { return v.pageIndex; }
	public static void setPageIndex(ContentShowView v, int pageIndex) { v.pageIndex = pageIndex; }
	/**
	 * Subtracts 40 from the screen width: 400 gives 360, and any width of 40 or less gives 280.
	 */
	public static int getScreenWidth(ContentShowView v) { return v.activity.screenWidth > 40 ? v.activity.screenWidth - 40 : 280; }
	public static void setContentBuilder(ContentShowView v, StringBuilder builder) { v.contentBuilder = builder; }
	public static boolean isLoading(ContentShowView v) { return v.loading; }
	public static void setLoading(ContentShowView v, boolean loading) { v.loading = loading; }
	public static void setNightMode(ContentShowView v, boolean night) { v.nightMode = night; }
	public static void setLoadInWebView(ContentShowView v, boolean load) { v.loadInWebView = load; }
	public static void setDialog(ContentShowView v, AlertDialog dialog) { v.dialog = dialog; }
	public static int getLastY(ContentShowView v) { return v.lastY; }
	public static void setLastY(ContentShowView v, int y) { v.lastY = y; }
	/**
	 * The WebView's current height, which is 0 before layout.
	 */
	public static int getMaxBottom(ContentShowView v) { return v.webView.getHeight(); }
	public static boolean isMoved(ContentShowView v) { return v.moved; }
	public static void setMoved(ContentShowView v, boolean moved) { v.moved = moved; }
	public static boolean isTouching(ContentShowView v) { return v.touching; }
	public static void setTouching(ContentShowView v, boolean touching) { v.touching = touching; }
	public static float getTouchStartX(ContentShowView v) { return v.touchStartX; }
	public static void setTouchStartX(ContentShowView v, float x) { v.touchStartX = x; }
	public static float getTouchCurrentX(ContentShowView v) { return v.touchCurrentX; }
	public static void setTouchCurrentX(ContentShowView v, float x) { v.touchCurrentX = x; }
}
