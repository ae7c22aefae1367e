/*
 * Requests an action from ApiClient off the UI thread while a cancelable spinner shows, then uses
 * the result on the UI thread. On success, a non-negative target opens BaseActivity with the
 * result and the action's fields as extras, while a negative target binds an ActionView into the
 * given container. Failures post a message through ActionLauncher instead. The context is cast to
 * Activity and, for inline display, to BaseActivity, so it has to be one.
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
import com.calnonix.jiuyuan.client1907429.view.ActionView;

public final class ActionLoadTask extends AsyncTask {
	private Context				context = null;
	private ActionItem			actionItem = null;
	private Intent				intent = null;
	private String				param = null;
	private int					shareType = 0;
	/**
	 * Negative renders inline, 0 starts the activity and 1 starts it for result code 60234. Any
	 * larger value builds the intent but starts nothing.
	 */
	private int					target = -1;
	private ClickTarget			innerItem = null;
	private ApiFormShowList		result = null;
	private ProgressDialog		progressDialog	= null;
	private LayoutRelative		container = null;
	private RelativeLayout.LayoutParams		layoutParams = null;

	public ActionLoadTask(Context context, ActionItem actionItem,
			Intent intent, String param, int shareType, int target,
			ClickTarget innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)	{
		this.context = context;
		this.actionItem = actionItem;
		this.intent = null;
		this.target = target;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		// A null param becomes empty, so the later actionParam + param concatenation adds nothing
		// rather than the text null.
		this.param = param == null ? "" : param;

		// The spinner appears as soon as the task is built, before execute is called.
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadAction();
	}

	@Override
	protected final void onPostExecute(Object params) {
		// A failed result posts its status message. A null result, left by an exception that posted
		// its own message, only dismisses the spinner.
		if (result != null && result.statusInfo.success) {
			if (target >= 0) {
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ApiFormShowList", result);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				intent.putExtra("ShareType", shareType);

				// Without keepHistory the opened activity is not kept in history.
				if (!actionItem.keepHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

				if (target == 0)
					context.startActivity(intent);
				else if (target == 1)
					((Activity) context).startActivityForResult(intent,
							60234);
			} else	{
				ActionView actionView = new ActionView(context);
				actionView.setLayoutParams(layoutParams);
				actionView.bind((BaseActivity) context, actionItem, result, 0);
				container.addView(actionView);
			}
		} else  if (result != null)
			ActionLauncher.postToUi((Activity) context, result.statusInfo.message, result.statusInfo);

		// Reached on every path, so the spinner closes whether the request succeeded, failed or
		// threw.
		progressDialog.dismiss();

		super.onPostExecute(params);
	}

	private ApiFormShowList loadAction() {
		try	{
			// Writes the field directly; onPostExecute reads the field, not its argument. The
			// extra param is appended to actionItem.actionParam.
			result = ApiClient.requestAction(context, actionItem.zid,
					actionItem.actionId, actionItem.sourceId, actionItem.actionParam + param, actionItem,
					false);
		} catch (Exception e) {
			e.printStackTrace();
			// The exception message goes out with a null status. Result keeps its earlier value,
			// which is null for a fresh task, so onPostExecute only dismisses the spinner.
			ActionLauncher.postToUi((Activity) context, e.getMessage(), null);
			progressDialog.dismiss();
		}

		return result;
	}
}
