/*
 * Runs on the worker thread started by UpdateClickListener. It requests the update page with the
 * common parameters and the displayed version, parses the reply as a ResultMessage and posts the
 * outcome to the option activity's handler. A successful reply becomes an update dialog with
 * current version, new version and description lines, plus the download URL. A failed status or
 * any exception becomes a toast.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.OptionListActivity;
import com.calnonix.jiuyuan.client1907429.R;

/** Update check task. */
final class UpdateCheckTask implements Runnable {

	final UpdateClickListener listener ;

	UpdateCheckTask(UpdateClickListener parent) {
		listener = parent ;
	}

	@Override
	public final void run() {
		try {
			final OptionListActivity activity = listener.adapter.activity;			

			final String updateUrl = AppConfig2.getServerUrl(activity ,
					"") + "/utility/Update." + AppConfig2.pageExtension + "?" +
					AppConfig2.getCommonParams(activity) + "&Version=" + activity.getString(R.string.softversionshow);

			// The network request runs here on the worker thread; every UI step is posted to the
			// handler afterwards.
			String softwareInfo = HttpClient.request(activity , updateUrl , 0 , true , true);	//get update			

			ResultMessage bindResultMessage = new ResultMessage(
					softwareInfo);

			if (bindResultMessage.statusInfo.success) {

				final String updateInfo = listener.adapter.activity
						.getString(R.string.currentversion)
						+ "："
						+ listener.adapter.activity
								.getString(R.string.softversionshow)
						+ "\n"
						+ listener.adapter.activity
								.getString(R.string.newversion)
						+ "："
						+ bindResultMessage.newVersion
						+ "\n"
						+ listener.adapter.activity
								.getString(R.string.updateinfo)
						+ "："
						+ bindResultMessage.description;
				final String fileUrl = bindResultMessage.downloadUrl;	

				listener.adapter.activity.handler.post(new UpdateDialogTask(this , updateInfo , fileUrl));
			} else {	
				listener.adapter.activity.handler.post(new ShowResultToast(this , bindResultMessage));
			}
		} catch (Exception e) {
			listener.adapter.activity.handler.post(new ShowExceptionToast(this , e));
		}
	}
}
