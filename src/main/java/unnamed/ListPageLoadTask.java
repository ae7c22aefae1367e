/*
 * Runs a list request for one action off the UI thread while a cancelable spinner shows. On the UI
 * thread it then either opens the result in a new BaseActivity or renders it into a given
 * container. The constructor shows the spinner, and loadList stores the response in listInfo,
 * which onPostExecute reads, so the task is built and executed once, on the UI thread. Failures
 * post a message through ActionLauncher.postToUi and close the spinner.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.LayoutRelative;
import com.calnonix.jiuyuan.client1907429.view.CListFullView;
import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;
import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;
import com.calnonix.jiuyuan.client1907429.view.CListGridView;
import com.calnonix.jiuyuan.client1907429.view.CListMapView;
import com.calnonix.jiuyuan.client1907429.view.CListView;
import com.calnonix.jiuyuan.client1907429.view.CShakeView;

/**
 * Loads a list page. It either opens the page in a BaseActivity by target or, for a negative
 * target, renders it into the container by uiControl.
 */
public final class ListPageLoadTask extends AsyncTask {
	private Context				context = null;
	private ActionItem			actionItem = null;
	/**
	 * The constructor's intent argument is discarded; this field is set only in onPostExecute,
	 * when an activity is opened.
	 */
	private Intent				intent = null;
	private String				param = null;
	private int					target = -1;
	private ClickTarget			innerItem = null;
	/**
	 * Written on the worker thread in loadList and read in onPostExecute after AsyncTask hands
	 * control back to the UI thread.
	 */
	private PageContent			listInfo = null;
	private ProgressDialog		progressDialog	= null;
	/**
	 * Used only for a negative target, as the parent and the layout params of the new view.
	 */
	private LayoutRelative		container = null;
	private RelativeLayout.LayoutParams		layoutParams = null;

	public ListPageLoadTask(Context context, ActionItem actionItem,
			Intent intent, String param, int target,
			ClickTarget innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)	{
		this.context = context;
		this.actionItem = actionItem;
		this.intent = null;
		this.target = target;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.param = param;

		// The spinner is created and shown in the constructor, so the task must be built on the UI
		// thread with a context that can host a dialog.
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
		// Cancelling the dialog only hides it; the request keeps running, and onPostExecute still
		// opens or renders the page.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// onPostExecute ignores this return value and reads the listInfo field instead.
		return loadList();
	}

	@Override
	protected final void onPostExecute(Object params) {
		// A page with neither rows nor categories counts as failure. Its status message is posted, and nothing is opened or
		// rendered.
		if (listInfo != null && listInfo.statusInfo.success && (listInfo.cItems.size() > 0 || listInfo.lItems.size() > 0)) {
			if (target >= 0) {
				// Everything the new activity needs, including the whole loaded page, goes in as
				// extras, so PageContent and ClickTarget must be serializable or parcelable.
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ListInfo", listInfo);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);

				// Without keepHistory the opened activity is not kept in history.
				if (!actionItem.keepHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

				// A target above 1 builds the intent but starts nothing. Target 1 and the error
				// path need the context to be an Activity.
				if (target == 0)
					context.startActivity(intent);
				else if (target == 1)
					((Activity) context).startActivityForResult(intent,
							60234);
			} else	{
				// The view class follows uiControl. Values not listed fall back to the plain
				// CListView, and every branch needs a BaseActivity context, a container and layout
				// params.
				switch (actionItem.uiControl) {
				// Types 5 and 6 get the same plain list as the default.
				case 5:
				case 6: {
					CListView listView = new CListView(context);
					listView.setLayoutParams(layoutParams);
					listView.bind((BaseActivity) context, actionItem, listInfo);
					container.addView(listView);
				} break;
				case 1 : {
					CListGridView gridView = new CListGridView(context);
					gridView.setLayoutParams(layoutParams);
					gridView.bind((BaseActivity) context, actionItem, listInfo);
					container.addView(gridView);
				} break;
				case 3 : {
					CListGridImgTxtView gridView = new CListGridImgTxtView(context);
					gridView.setLayoutParams(layoutParams);
					gridView.bind((BaseActivity) context, actionItem, listInfo);
					container.addView(gridView);
				} break;
				case 2 : {
					CListGalleryView galleryView = new CListGalleryView(context);
					galleryView.setLayoutParams(layoutParams);
					galleryView.bind((BaseActivity) context, actionItem, listInfo);
					container.addView(galleryView);
				} break;
				case 4 : {
					CListFullView galleryView = new CListFullView(context);
					galleryView.setLayoutParams(layoutParams);
					galleryView.bind((BaseActivity) context, actionItem, listInfo);
					container.addView(galleryView);
				} break;
				case 10 : {
					// The map is used only when the showMap string resource is exactly "1";
					// otherwise the plain list is shown.
					if (context.getString(R.string.showMap).equals("1")) {
						CListMapView flybeeView = new CListMapView(context);
						flybeeView.setLayoutParams(layoutParams);
						// The map view is bound without the action item.
						flybeeView.bind((BaseActivity) context, listInfo);
						container.addView(flybeeView);
					} else {
						CListView listView = new CListView(context);
						listView.setLayoutParams(layoutParams);
						listView.bind((BaseActivity) context, actionItem, listInfo);
						container.addView(listView);
					}
				} break;
				// These types get a shake view bound only to the action item. The loaded list is
				// not passed to it.
				case 11 : 
				case 12 : 
				case 18 : 
				case 19 : {
					CShakeView shakeView = new CShakeView(context);
					shakeView.setLayoutParams(layoutParams);
					shakeView.bind((BaseActivity) context, actionItem);
					container.addView(shakeView);
				} break;
				// Any uiControl not listed above, including 0 and negative values, renders the
				// plain list.
				default: {
					CListView listView = new CListView(context);
					listView.setLayoutParams(layoutParams);
					listView.bind((BaseActivity) context, actionItem, listInfo);
					container.addView(listView);
				} break;
				}
			}
		} else	{
			// A null listInfo means loadList already posted the exception's text, so nothing more
			// is posted here.
			if (listInfo != null)
				ActionLauncher.postToUi((Activity) context, listInfo.statusInfo.message, listInfo.statusInfo);
		}

		// Dismissed on every path, including after loadList has already dismissed it; a second
		// dismiss does nothing.
		progressDialog.dismiss();

		super.onPostExecute(params);
	}

	/**
	 * Runs on the worker thread and reports failures itself, so it never throws.
	 */
	private PageContent loadList() {
		try	{
			// The extra param is passed separately here, not appended to actionItem.actionParam as in
			// the other load tasks. Writes the field that onPostExecute reads.
			listInfo = ApiClient.requestList(context, actionItem, param, 1, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			// Called from the worker thread with no status object; the cast requires the context
			// to be an Activity.
			ActionLauncher.postToUi((Activity) context, e.getMessage(), null);
			progressDialog.dismiss();
		}

		// Null after an exception, which onPostExecute treats as already reported.
		return listInfo;
	}
}
