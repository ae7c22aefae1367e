/*
 * Fetches the action item for a share id off the UI thread behind a cancelable spinner, then
 * starts it through ActionLauncher once the spinner is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.calnonix.jiuyuan.client1907429.R;

final class ShareItemLoadTask extends AsyncTask {
	private ProgressDialog	progressDialog	= null;
	private Activity		activity		= null;

	public ShareItemLoadTask(Activity activity)	{
		this.activity = activity;

		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadShareItem(params);
	}

	@Override
	protected final void onPostExecute(Object object) {
		ActionItem actionItem = (ActionItem) object;

		progressDialog.dismiss();

		// A null item, from a failed load or a response without one, starts nothing.
		if (actionItem != null)
			ActionLauncher.startAction(activity, actionItem, null);
	}

	private ActionItem loadShareItem(Object... params) {
		ActionItem actionItem = null;

		// Any exception, including a missing params[0], posts its message and yields null.
		try {
			// params[0] becomes the AIID query value through toString, placed between the page
			// path and the common parameters.
			String url = AppConfig2.getServerUrl(activity, "") + "/content/Share2ActionItem." 
						+ AppConfig2.pageExtension + "?AIID=" + params[0].toString() + AppConfig2.getCommonParams(activity);
			// The item is taken from the response wrapper built over the raw HTTP reply.
			actionItem = new ActionItemResponse(HttpClient.request(activity, url, 0, true, false)).actionItem;
		} catch (Exception e) { ActionLauncher.postToUi(activity, e.getMessage(), null); }

		return actionItem;
	}
}
