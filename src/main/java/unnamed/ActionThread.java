/*
 * Runs one server action off the UI thread and hands the outcome back to it. It builds the Result
 * endpoint from the item's server key, action id, zid, optional source id and parameters. With no
 * extras it sends a GET, using the item's cache time; with extras it sends a POST carrying them.
 * It then wraps the reply in a ResultWrapper and posts the follow-up step through
 * ActionLauncher.uiHandler. The progress dialog passed in is dismissed once the request finishes
 * or fails.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

final class ActionThread extends Thread
{
	/**
	 * When non-null, these extras switch the request from a GET to a POST body upload.
	 */
	private ActionExtra extras[];
	final Activity activity;
	final ActionItem item;
	final ClickTarget clickTarget;
	private ProgressDialog dialog;
	private String extraParam;

	ActionThread(ActionExtra extras[], Activity activity, ActionItem item, String extraParam,
			ProgressDialog dialog, ClickTarget clickTarget)
	{
		super();
		this.extras = extras;
		this.activity = activity;
		this.item = item;
		this.extraParam = extraParam;
		this.dialog = dialog;
		this.clickTarget = clickTarget;
	}

	public final void run()
	{
		try
		{
			ResultWrapper resultwrapper;

			// GET path: every parameter is appended to the query string of one URL.
			if (extras == null)
			{
				String sourceId = item.sourceId;
				String param = item.actionParam + extraParam;
				String apiUrl = AppConfig2.getServerUrl(activity, item.serverKey);
				String url = (new StringBuilder()).append(apiUrl).append("/action/Result.").append(AppConfig2.pageExtension).append(
						"?ActionID=").append(item.actionId).append("&ZID=").append(item.zid).append(AppConfig2.getCommonParams(activity))
						.toString();
				if (sourceId != null)
					url = (new StringBuilder()).append(url).append("&SourceID=").append(sourceId).toString();
				if (param != null)
					url = (new StringBuilder()).append(url).append(param).toString();
				resultwrapper = new ResultWrapper(HttpClient.request(activity, url, item.cacheTime, false, true));
			}
			else
			{
				// POST path: the same parameters are built separately from the endpoint and sent
				// as the form body together with the extras.
				String sourceId = item.sourceId;
				String param = item.actionParam + extraParam;
				String apiUrl = AppConfig2.getServerUrl(activity, item.serverKey);
				String url = (new StringBuilder()).append(apiUrl).append("/action/Result.").append(AppConfig2.pageExtension)
						.toString();
				String params = (new StringBuilder()).append("ActionID=").append(item.actionId).append("&ZID=").append(item.zid).append(
						AppConfig2.getCommonParams(activity)).toString();
				if (sourceId != null)
					params = (new StringBuilder()).append(params).append("&SourceID=").append(sourceId).toString();
				if (param != null)
					params = (new StringBuilder()).append(params).append(param).toString();
				resultwrapper = new ResultWrapper(HttpClient.post(activity, url, params, extras));
			}
			dialog.dismiss();
			// The number of returned items picks the follow-up: more than one opens a chooser,
			// exactly one is loaded directly, and none shows the wrapper's result display.
			if (resultwrapper.items.size() > 1)
				ActionLauncher.uiHandler.post(new ActionChooserRunnable(this, resultwrapper));
			else if (resultwrapper.items.size() == 1)
			{
				ActionLauncher.uiHandler.post(new LoadItemRunnable(this, resultwrapper.items.get(0)));
			}
			else
			{
				ActionLauncher.uiHandler.post(new ResultDisplayRunnable(this, resultwrapper));
			}
		}
		catch (Exception exception)
		{
			// On any failure, the exception message is shown on the UI thread through
			// ActionLauncher.postToUi.
			dialog.dismiss();
			ActionLauncher.postToUi(activity, exception.getMessage(), null);
		}
		dialog.dismiss();
	}
}
