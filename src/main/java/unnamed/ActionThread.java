package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

final class ActionThread extends Thread
{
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
			Activity activity1 = activity;

			ResultWrapper resultwrapper;

			if (extras == null)
			{
				int i1 = item.zid;
				int j1 = item.actionId;
				String s3 = item.sourceId;
				String s5 = item.actionParam + extraParam;
				ActionItem actionitem2 = item;
				String apiUrl = AppConfig2.getServerUrl(activity1, actionitem2.serverKey);
				String s10 = (new StringBuilder()).append(apiUrl).append("/action/Result.").append(AppConfig2.pageExtension).append(
						"?ActionID=").append(j1).append("&ZID=").append(i1).append(AppConfig2.getCommonParams(activity1))
						.toString();
				if (s3 != null)
					s10 = (new StringBuilder()).append(s10).append("&SourceID=").append(s3).toString();
				if (s5 != null)
					s10 = (new StringBuilder()).append(s10).append(s5).toString();
				int i2 = actionitem2.cacheTime;
				String s12 = HttpClient.request(activity1, s10, i2, false, true);
				resultwrapper = new ResultWrapper(s12);
			}
			else
			{
				int i = item.zid;
				int j = item.actionId;
				String s = item.sourceId;
				String s1 = item.actionParam + extraParam;
				ActionItem actionitem1 = item;
				String apiUrl = AppConfig2.getServerUrl(activity1, actionitem1.serverKey);
				String url = (new StringBuilder()).append(apiUrl).append("/action/Result.").append(AppConfig2.pageExtension)
						.toString();
				String params = (new StringBuilder()).append("ActionID=").append(j).append("&ZID=").append(i).append(
						AppConfig2.getCommonParams(activity1)).toString();
				if (s != null)
					params = (new StringBuilder()).append(params).append("&SourceID=").append(s).toString();
				if (s1 != null)
					params = (new StringBuilder()).append(params).append(s1).toString();
				String s17 = HttpClient.post(activity1, url, params, extras);
				resultwrapper = new ResultWrapper(s17);
			}
			dialog.dismiss();
			if (resultwrapper.items.size() > 1)
				ActionLauncher.uiHandler.post(new ActionChooserRunnable(this, resultwrapper));
			else if (resultwrapper.items.size() == 1)
			{
				ActionItem actionitem3 = (ActionItem) resultwrapper.items.get(0);
				ActionLauncher.uiHandler.post(new LoadItemRunnable(this, actionitem3));
			}
			else
			{
				ActionLauncher.uiHandler.post(new ResultDisplayRunnable(this, resultwrapper));
			}
		}
		catch (Exception exception)
		{
			dialog.dismiss();
			ActionLauncher.postToUi(activity, exception.getMessage(), null);
		}
		dialog.dismiss();
	}
}
