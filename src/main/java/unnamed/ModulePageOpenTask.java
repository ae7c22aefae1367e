/*
 * Requests a module page off the UI thread behind a cancelable spinner. On the UI thread it then
 * either starts a BaseActivity carrying the page or adds a bound ModulePageView to a container.
 * The constructor shows the spinner, loadModulePage stores the page in modulePage, and
 * onPostExecute reads that field, so the task is built and executed once, on the UI thread.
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
import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

/**
 * Loads a module page. It either opens the page in a BaseActivity by target or, for a negative
 * target, binds a ModulePageView into the container.
 */
public final class ModulePageOpenTask extends AsyncTask {
	private Context				context = null;
	private ActionItem			actionItem = null;
	/**
	 * The constructor's intent argument is discarded; the field is filled only when an activity is
	 * opened.
	 */
	private Intent				intent = null;
	private String				param = null;
	private int					target = -1;
	private ClickTarget			innerItem = null;
	/**
	 * Written on the worker thread and read in onPostExecute; it stays null when the request
	 * throws.
	 */
	private PageTemplate		modulePage = null;
	private ProgressDialog		progressDialog	= null;
	private LayoutRelative		container = null;
	private RelativeLayout.LayoutParams		layoutParams = null;

	public ModulePageOpenTask(Context context, ActionItem actionItem,
			Intent intent, String param, int target,
			ClickTarget innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)	{
		this.context = context;
		this.actionItem = actionItem;
		this.intent = null;
		this.target = target;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// A null param becomes empty, so the concatenation in loadModulePage adds nothing instead
		// of the text null; with actionParam x=1 and a null param the request gets x=1.
		this.param = param == null ? "" : param;

		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
		// Cancelling only hides the spinner; the request still finishes, and its page still opens
		// or is added.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The result is ignored; onPostExecute uses the modulePage field.
		return loadModulePage();
	}

	@Override
	protected final void onPostExecute(Object params) {
		// A failed status posts its message. A null page, left by an exception that posted its own
		// message, only dismisses the spinner.
		if (modulePage != null && modulePage.statusInfo.success) {
			if (target >= 0) {
				intent = new Intent(context, BaseActivity.class);
				// The whole page goes to the new activity as an extra, next to the action item's
				// identifying fields.
				intent.putExtra("ModulePage", modulePage);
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
				// In-place display needs a BaseActivity context and needs a container and layout
				// params.
				ModulePageView modulePageView = new ModulePageView(context);
				modulePageView.setLayoutParams(layoutParams);
				// The view is added to the container only after it has been bound to the action
				// item and the loaded page.
				modulePageView.bind((BaseActivity) context, actionItem, modulePage);
				container.addView(modulePageView);
			}
		} else	{
			if (modulePage != null)
				ActionLauncher.postToUi((Activity) context, modulePage.statusInfo.message, modulePage.statusInfo);
		}

		// Dismissed on every path; after a thrown request it was already dismissed from the worker
		// thread, and a second dismiss does nothing.
		progressDialog.dismiss();

		super.onPostExecute(params);
	}

	private PageTemplate loadModulePage() {
		try	{
			// This page is addressed by actionItem.url, not by zid and action id. The extra param
			// is appended to actionItem.actionParam.
			modulePage = ApiClient.requestModulePage(context, actionItem.url,
					actionItem.actionParam + param);
		} catch (Exception e) {
			e.printStackTrace();
			// Called from the worker thread; the cast requires an Activity context even when the
			// target would only start an activity.
			ActionLauncher.postToUi((Activity) context, e.getMessage(), null);
			progressDialog.dismiss();
		}

		return modulePage;
	}
}
