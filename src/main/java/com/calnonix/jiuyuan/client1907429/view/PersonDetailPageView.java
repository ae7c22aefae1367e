/*
 * Shows a person's detail page from the detailpage_person layout and reloads it on demand. bind
 * stores the activity, item and loaded PageDetail, builds the progress dialog, registers result
 * and resume callbacks on the activity, and posts a PersonDetailBinder for the page's UserPage.
 * reload shows the progress and starts PersonDetailLoader on a new thread, and the loading flag
 * keeps this to one load at a time. showPageData ends a failed load with a dialog. The static
 * getters expose the state and look up each child view by id on every call, which works because
 * the constructor inflates the layout.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;

import unnamed.ActionItem;
import unnamed.PageData;
import unnamed.PageDetail;
import unnamed.PersonDetailBinder;
import unnamed.PersonDetailItemClickListener;
import unnamed.PersonDetailLoadCallback;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefreshCallback;
import unnamed.UserPage;

/**
 * Detail style 301: a person (PageDetail.CObject.UserPage) with the profile, counters, follow and
 * message buttons, and the posts; PersonDetailBinder fills it.
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private PageDetail pageResult;
	/**
	 * Created without a looper argument, so it posts to the looper of the thread that builds the
	 * view; the binder and later updates run there.
	 */
	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private final Runnable loader = new PersonDetailLoader(this);
	private boolean loading;

	public PersonDetailPageView(Context context) {
		super(context);
		// Inflates the layout straight into this LinearLayout, so the pd_ ids below are its
		// children.
		inflate(context, R.layout.detailpage_person, this);
	}

	public void bind(BaseActivity activity, ActionItem item, PageDetail detail) {
		this.activity = activity;
		this.item = item;
		this.pageResult = detail;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		activity.setResultCallback(new PersonDetailRefreshCallback(this));
		activity.setResumeCallback(new PersonDetailLoadCallback(this));
		// detail.cObject.userPage must be non-null. The binder runs after bind returns, once the
		// handler's queue reaches it.
		showUserPage(this, activity, detail.cObject.userPage);
	}

	/** Binds a loaded user page on the UI thread. */
	public static void showUserPage(PersonDetailPageView v, BaseActivity activity, UserPage page) {
		// Posting instead of running lets a worker thread hand over a loaded page, because the
		// binder then touches views on the handler's thread.
		v.handler.post(new PersonDetailBinder(v, page, activity));
	}

	/** A failed load: its message, its actions, retry unless barred, and close. */
	public void showPageData(BaseActivity activity, PageData data) {
		// Cleared first so that a retry chosen in the dialog can pass the check in reload.
		loading = false;
		progressDialog.dismiss();
		// The same options array goes to the click listener, so it can map the clicked index back
		// to an entry.
		CharSequence[] options = ContentShowView.options(activity, data);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(activity.getString(R.string.prompt) + ":" + data.message)
				.setItems(options, new PersonDetailItemClickListener(this, data, activity, options)).show();
	}

	public static void reload(PersonDetailPageView v, BaseActivity activity) {
		// The flag is only read here; it is set through setLoading and cleared by showPageData.
		if (!v.loading) {
			v.progressDialog.show();
			new Thread(v.loader).start();
		}
	}

	/**
	 * The return type is inferred at each call site, so a wrong view class for an id fails there
	 * with ClassCastException; a missing id gives null.
	 */
	private static <T extends View> T find(PersonDetailPageView v, int id) {
		return v.findViewById(id);
	}

	public static BaseActivity getActivity(PersonDetailPageView v) { return v.activity; }
	public static ActionItem getPageItem(PersonDetailPageView v) { return v.item; }
	public static PageDetail getPageResult(PersonDetailPageView v) { return v.pageResult; }
	public static void setPageResult(PersonDetailPageView v, PageDetail result) { v.pageResult = result; }
	public static Handler getHandler(PersonDetailPageView v) { return v.handler; }
	public static ProgressDialog getProgressDialog(PersonDetailPageView v) { return v.progressDialog; }
	public static Runnable getLoader(PersonDetailPageView v) { return v.loader; }
	public static boolean isLoading(PersonDetailPageView v) { return v.loading; }
	public static void setLoading(PersonDetailPageView v, boolean loading) { v.loading = loading; }
	/**
	 * Needs bind first, because activity is null until then.
	 */
	public static int getDisplayWidth(PersonDetailPageView v) { return v.activity.screenWidth; }
	public static View getProfileLayout(PersonDetailPageView v) { return find(v, R.id.pd_profile); }
	public static ImageView getAvatarView(PersonDetailPageView v) { return find(v, R.id.pd_avatar); }
	public static TextView getNickView(PersonDetailPageView v) { return find(v, R.id.pd_nick); }
	public static View getGenderView(PersonDetailPageView v) { return find(v, R.id.pd_gender); }
	public static TextView getLocationView(PersonDetailPageView v) { return find(v, R.id.pd_location); }
	public static TextView getDescriptionView(PersonDetailPageView v) { return find(v, R.id.pd_description); }
	public static View getTweetsButton(PersonDetailPageView v) { return find(v, R.id.pd_tweets); }
	public static TextView getTweetCountView(PersonDetailPageView v) { return find(v, R.id.pd_tweetcount); }
	public static TextView getTweetLabelView(PersonDetailPageView v) { return find(v, R.id.pd_tweetlabel); }
	public static View getFriendsButton(PersonDetailPageView v) { return find(v, R.id.pd_friends); }
	public static TextView getFriendCountView(PersonDetailPageView v) { return find(v, R.id.pd_friendcount); }
	public static TextView getFriendLabelView(PersonDetailPageView v) { return find(v, R.id.pd_friendlabel); }
	public static View getFollowersButton(PersonDetailPageView v) { return find(v, R.id.pd_followers); }
	public static TextView getFollowerCountView(PersonDetailPageView v) { return find(v, R.id.pd_followercount); }
	public static TextView getFollowerLabelView(PersonDetailPageView v) { return find(v, R.id.pd_followerlabel); }
	public static TextView getFollowButton(PersonDetailPageView v) { return find(v, R.id.pd_follow); }
	public static TextView getMessageButton(PersonDetailPageView v) { return find(v, R.id.pd_message); }
	public static ListView getTimelineList(PersonDetailPageView v) { return find(v, R.id.pd_timeline); }
	public static View getMoreButton(PersonDetailPageView v) { return find(v, R.id.pd_more); }
}
