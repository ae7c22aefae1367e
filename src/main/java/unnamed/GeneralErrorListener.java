/*
 * Receives network and permission callbacks from the map SDK's general listener. It logs each
 * status through ApiClient and warns the user with a long toast built from the application
 * singleton's context.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;
import com.calnonix.jiuyuan.client1907429.MyApplication;
import com.calnonix.jiuyuan.client1907429.R;

//general listener
public final class GeneralErrorListener implements MKGeneralListener {

	public GeneralErrorListener() {
	}

	@Override
	public final void onGetNetworkState(int status) {

		// log network state error
		ApiClient.log(
				"MyGeneralListener",
				"onGetNetworkState error is " + status);
		// show error message
		Toast.makeText(
				MyApplication.instance.getApplicationContext(),
				MyApplication.instance
						.getString(R.string.warnstring6),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int status) {
		ApiClient.log(
				"MyGeneralListener",
				"onGetPermissionState error is "
						+ status);
		// Only status 0 shows the toast and clears the application's initialized flag; any other
		// status is only logged.
		if (status == 0)
		{
			Toast.makeText(
					MyApplication.instance
					.getApplicationContext(),
					MyApplication.instance
					.getString(R.string.warnstring6),
					Toast.LENGTH_LONG).show();
			MyApplication.instance.initialized = false;
		}
	}
}
