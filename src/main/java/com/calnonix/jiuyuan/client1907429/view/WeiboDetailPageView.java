/*
 * Shows one Weibo item's detail page. bind() looks up the child views inflated from
 * detailpage_weibo, builds a spinner progress dialog, posts a DetailBindTask for the tweet on the
 * view's Handler and registers resume and result callbacks on the activity. The page's state
 * (data, paging indexes, loading flag, adapters, tasks) sits in private fields that helper classes
 * reach only through the static get/set accessors. startLoading runs the HtmlLoadTask on a new
 * thread behind the progress dialog. setSpannableText renders content parts as clickable spans,
 * and showOptionsDialog lists an item's actions plus retry and close entries.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.MyListView;
import com.calnonix.jiuyuan.client1907429.component.MyScrollView;

import java.util.ArrayList;

import unnamed.CommentForwardAdapter;
import unnamed.DetailBindTask;
import unnamed.DetailRefresh;
import unnamed.ContentPart;
import unnamed.HtmlLoadTask;
import unnamed.WeiboDetailOptionClickListener;
import unnamed.ActionItem;
import unnamed.ListLoadTask;
import unnamed.PageDetail;
import unnamed.PageState;
import unnamed.PageData;
import unnamed.TweetDetail;
import unnamed.WeiboDetailCallback;
import unnamed.WeiboDetailLinkSpan;

public class WeiboDetailPageView extends LinearLayout {

	/**
	 * Set in bind(); it stays null until bind runs, like every view reference below, so the static
	 * getters return null before then.
	 */
	private BaseActivity activity;
	private PageDetail data;
	private ProgressDialog progressDialog;

	private ImageView avatar;
	private TextView username;
	private RelativeLayout forwardBtn;
	private RelativeLayout commentBtn;
	private RelativeLayout relayoutShareBtn;
	private TextView content;
	private ImageView picture;

	private RelativeLayout reTweet;
	private TextView reTweetName;
	private TextView reTweetContent;
	private ImageView reTweetPicture;

	private TextView commentNumber;
	private TextView forwardNumber;
	private TextView createTime;
	private TextView forwardList;
	private TextView commentList;
	private MyListView detailList;

	/**
	 * Adapters are only stored here; the helper classes create them and install them through
	 * setForwardAdapter and setCommentAdapter.
	 */
	@SuppressWarnings("rawtypes")
	private CommentForwardAdapter forwardAdapter;
	@SuppressWarnings("rawtypes")
	private CommentForwardAdapter commentAdapter;

	/**
	 * Created during construction with no Looper argument, so posted tasks run on the thread that
	 * built the view.
	 */
	private Handler handler = new Handler();
	/**
	 * Both tasks are built during field initialisation and receive this page before the layout is
	 * inflated; loadTask is run on a new thread by startLoading.
	 */
	private Runnable loadTask = new HtmlLoadTask(this);
	private Runnable refreshTask = new ListLoadTask(this);

	private PageState pageState = new PageState();
	/**
	 * Paging counters start at 2 and change only through the static setters used by the helper
	 * classes.
	 */
	private int forwardPageIndex = 2;
	private int commentPageIndex = 2;
	/**
	 * Read by startLoading to decide whether to start another load; only setLoading changes it.
	 */
	private boolean loading = false;
	private ActionItem weibo;
	private ActionItem moreAction;
	private MyScrollView scrollView;
	/**
	 * Starts at 1; read and written only by helpers through getLoadState and setLoadState.
	 */
	private byte loadState = 1;

	// Accessors used by the page's helper classes.
	public static TextView getCommentList(WeiboDetailPageView view) {
		return view.commentList;
	}

	public static MyListView getDetailList(WeiboDetailPageView view) {
		return view.detailList;
	}

	public static RelativeLayout getForwardBtn(WeiboDetailPageView view) {
		return view.forwardBtn;
	}

	public static RelativeLayout getCommentBtn(WeiboDetailPageView view) {
		return view.commentBtn;
	}

	public static RelativeLayout getShareBtn(WeiboDetailPageView view) {
		return view.relayoutShareBtn;
	}

	public static Runnable getRefreshTask(WeiboDetailPageView view) {
		return view.refreshTask;
	}

	/**
	 * Setters return the value they store, so a caller can assign and use it in one expression.
	 */
	public static byte setLoadState(WeiboDetailPageView view, byte state) {
		view.loadState = state;
		return state;
	}

	public static int setForwardPageIndex(WeiboDetailPageView view, int index) {
		view.forwardPageIndex = index;
		return index;
	}

	public static ActionItem setMoreAction(WeiboDetailPageView view, ActionItem moreAction) {
		view.moreAction = moreAction;
		return moreAction;
	}

	public static PageState setPageState(WeiboDetailPageView view, PageState state) {
		view.pageState = state;
		return state;
	}

	public static PageDetail getData(WeiboDetailPageView view) {
		return view.data;
	}

	public static PageDetail setData(WeiboDetailPageView view, PageDetail data) {
		view.data = data;
		return data;
	}

	@SuppressWarnings("rawtypes")
	public static CommentForwardAdapter setForwardAdapter(WeiboDetailPageView view, CommentForwardAdapter adapter) {
		view.forwardAdapter = adapter;
		return adapter;
	}

	/**
	 * Exposes the private postUpdate, so rebinding from outside also goes through the handler
	 * queue instead of running immediately.
	 */
	public static void requestUpdate(WeiboDetailPageView view, BaseActivity activity, TweetDetail weibo) {
		view.postUpdate(activity, weibo);
	}

	public static boolean setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static int setCommentPageIndex(WeiboDetailPageView view, int index) {
		view.commentPageIndex = index;
		return index;
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	@SuppressWarnings("rawtypes")
	public static CommentForwardAdapter setCommentAdapter(WeiboDetailPageView view, CommentForwardAdapter adapter) {
		view.commentAdapter = adapter;
		return adapter;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static ActionItem getWeibo(WeiboDetailPageView view) {
		return view.weibo;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}

	public static byte getLoadState(WeiboDetailPageView view) {
		return view.loadState;
	}

	public static ActionItem getMoreAction(WeiboDetailPageView view) {
		return view.moreAction;
	}

	public static int getForwardPageIndex(WeiboDetailPageView view) {
		return view.forwardPageIndex;
	}

	public static int getCommentPageIndex(WeiboDetailPageView view) {
		return view.commentPageIndex;
	}

	public static PageState getPageState(WeiboDetailPageView view) {
		return view.pageState;
	}

	@SuppressWarnings("rawtypes")
	public static CommentForwardAdapter getCommentAdapter(WeiboDetailPageView view) {
		return view.commentAdapter;
	}

	@SuppressWarnings("rawtypes")
	public static CommentForwardAdapter getForwardAdapter(WeiboDetailPageView view) {
		return view.forwardAdapter;
	}

	public static ImageView getAvatar(WeiboDetailPageView view) {
		return view.avatar;
	}

	public static TextView getUsername(WeiboDetailPageView view) {
		return view.username;
	}

	public static TextView getContent(WeiboDetailPageView view) {
		return view.content;
	}

	public static ImageView getPicture(WeiboDetailPageView view) {
		return view.picture;
	}

	public static RelativeLayout getReTweet(WeiboDetailPageView view) {
		return view.reTweet;
	}

	public static TextView getReTweetName(WeiboDetailPageView view) {
		return view.reTweetName;
	}

	public static TextView getReTweetContent(WeiboDetailPageView view) {
		return view.reTweetContent;
	}

	public static ImageView getReTweetPicture(WeiboDetailPageView view) {
		return view.reTweetPicture;
	}

	public static TextView getCommentNumber(WeiboDetailPageView view) {
		return view.commentNumber;
	}

	public static TextView getForwardNumber(WeiboDetailPageView view) {
		return view.forwardNumber;
	}

	public static TextView getCreateTime(WeiboDetailPageView view) {
		return view.createTime;
	}

	public static TextView getForwardList(WeiboDetailPageView view) {
		return view.forwardList;
	}

	/**
	 * Only inflates the layout; bind() must follow before any other method or accessor is useful.
	 */
	public WeiboDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.detailpage_weibo, this);
	}

	/**
	 * Must be called once after construction: it caches the activity, item and data, resolves
	 * every child view, then schedules the first bind.
	 */
	public void bind(BaseActivity activity, ActionItem weibo, PageDetail data) {
		this.activity = activity;
		this.weibo = weibo;
		this.data = data;

		// moreAction is set only when the tweet has a comments block; otherwise it keeps its
		// earlier value, which is null on first bind.
		if (this.data.cObject.tweet.comments != null)
			this.moreAction = this.data.cObject.tweet.comments.more;

		avatar = (ImageView) findViewById(R.id.avatar);
		username = (TextView) findViewById(R.id.username);
		forwardBtn = (RelativeLayout) findViewById(R.id.forwardbtn);
		commentBtn = (RelativeLayout) findViewById(R.id.commentbtn);
		relayoutShareBtn = (RelativeLayout)findViewById(R.id.sharebtn);
		content = (TextView) findViewById(R.id.Content);
		picture = (ImageView) findViewById(R.id.Picture);
		reTweet = (RelativeLayout) findViewById(R.id.reTweet);
		reTweetName = (TextView) findViewById(R.id.reTweetName);
		reTweetContent = (TextView) findViewById(R.id.reTweetContent);
		reTweetPicture = (ImageView) findViewById(R.id.reTweetPicture);
		commentNumber = (TextView) findViewById(R.id.CommentNumber);
		forwardNumber = (TextView) findViewById(R.id.ForwardNumber);
		createTime = (TextView) findViewById(R.id.CreateTime);
		forwardList = (TextView) findViewById(R.id.ForwardList);
		commentList = (TextView) findViewById(R.id.CommentList);
		detailList = (MyListView) findViewById(R.id.detailpage_weibo_list);
		detailList.setDividerHeight(1);
		scrollView = (MyScrollView) findViewById(R.id.detailpageScroll);

		// Cancelable by back key and outside touch, so the user can dismiss it while the load
		// thread keeps running.
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(this.activity
				.getString(R.string.loadingstring1));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);

		// The actual filling of views is deferred to the handler queue, after bind returns.
		postUpdate(this.activity, this.data.cObject.tweet);

		// The activity keeps these callbacks, so resume and activity-result events are routed back
		// to this page.
		this.activity.setResumeCallback(new WeiboDetailCallback(this));
		this.activity.setResultCallback(new DetailRefresh(this));
		
		// Passes the avatar to the scroll view's requestChildFocus with no focused descendant,
		// anchoring the scroll on the header.
		this.scrollView.requestChildFocus(avatar, null);
	}

	public static void setSpannableText(WeiboDetailPageView pageview,
			ArrayList contents, TextView textview) {

		// 将整段文字加载完整并设置各个超链接的区间
		String contentline = "";
		// First pass only builds the full text; spans need final offsets, so they are added in a
		// second pass.
		for (int i = 0; i < contents.size(); i++) {
			contentline += ((ContentPart) contents.get(i)).text;
		}
		SpannableString sb = new SpannableString(contentline);
		int last_pos = 0;
		int pos = 0;
		for (int i = 0; i < contents.size(); i++) {
			ContentPart c = (ContentPart) contents.get(i);
			pos += c.text.length();
			// Type 1 uses the part's own text as the URL, and types 2 and 3 pass c.value to
			// WeiboDetailLinkSpan. Any other type gets no span but still advances the offsets.
			switch (c.type) {
			case 1:
				// 链接
				sb.setSpan(new URLSpan(c.text), last_pos, pos,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case 2:
			case 3:
				sb.setSpan(new WeiboDetailLinkSpan(pageview,c.value), last_pos,
						pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			}
			// The next part starts where this one ended, so spans never overlap.
			last_pos = pos;
		}
		textview.setText(sb);
		// Without LinkMovementMethod the spans would display but not receive clicks.
		textview.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Queues a DetailBindTask on this view's Handler rather than binding inline.
	 */
	@SuppressWarnings("rawtypes")
	private void postUpdate(BaseActivity activity, TweetDetail weibo) {
		handler.post(new DetailBindTask(this, weibo,activity));
	}

	/**
	 * Shows the dialog and starts a new thread for loadTask unless loading is already true. This
	 * method never sets loading itself, so until setLoading marks the run, each call starts
	 * another thread.
	 */
	public static boolean startLoading(WeiboDetailPageView view, Context context) {
		if (!view.loading) {
			view.progressDialog.show();
			// start load
			new Thread(view.loadTask).start();
		}
		// The result is always false, whether or not a load was started.
		return false;
	}

	/**
	 * Entries are the item's action titles, then "retry" only when the item failed, then "close".
	 * For 2 actions on a failed item, itemcount is 4: actions at 0 and 1, retry at 2, close at 3.
	 */
	public void showOptionsDialog(Context context, PageData item) {
		int itemcount = item.actions.size() + 1;
		if (!item.success) {
			itemcount++;
		}
		CharSequence[] selections = new CharSequence[itemcount];
		for (int i = 0; i < item.actions.size(); i++) {
			selections[i] = item.actions.get(i).title;
		}
		if (!item.success) {
			selections[selections.length - 2] = context
					.getString(R.string.retry);
		}
		selections[selections.length - 1] = context
				.getString(R.string.close);
		AlertDialog.Builder builder = new AlertDialog.Builder(
				context);
		// The title joins the prompt string, a colon and the item's message.
		builder.setTitle(context.getString(R.string.prompt) + ":" + item.message);
		builder.setIcon(R.drawable.icon32x32);
		// The listener gets the same selections array, so it can map a clicked index back to
		// action, retry or close.
		builder.setItems(selections, new WeiboDetailOptionClickListener(
				this, item, context, selections));
		
		// Exceptions from creating or showing the dialog are caught and dropped, so the caller
		// continues without a dialog.
		try{
			builder.create().show();
		}catch(Exception e){
			
		}
	}
}
