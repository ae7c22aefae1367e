/*
 * Reacts to a tap on a PayListAdapter row according to the row's payment type. Type 1 checks
 * whether a package is installed, then starts either a security check or a PayTask. Type 2 shows a
 * progress dialog and starts a PayTask at once, and any other type does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.View.OnClickListener;

import com.calnonix.jiuyuan.client1907429.PaylistActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.util.List;

final class PayItemClickListener implements OnClickListener {
	private PayListAdapter adapter;
	private int position;
	PayItemClickListener(PayListAdapter listAdapter, int ind) {
		this.adapter = listAdapter;
		this.position = ind;
	}
	@Override
	public final void onClick(View view) {
		// The position is fixed when getView creates this listener, so it must still index the
		// same channel in the shared list at click time.
		switch (((PayChannel)adapter.items.get(position)).type) {
		case 1:
			AlipayDetector detect = new AlipayDetector(adapter.activity);
			/**判断是否已安装支付宝.*/
			boolean alipaysecure = false;
			// The flag is set by a case-insensitive match on package names, and the scan stops at
			// the first hit.
			List<PackageInfo> packages = detect.context.getPackageManager()
					.getInstalledPackages(0);
			for (int i = 0; i < packages.size(); i++) {
				PackageInfo currPack = packages.get(i);
				if (currPack.packageName.equalsIgnoreCase("com.alipay.android.app")) {
					alipaysecure = true;
					break;
				}
			}

			/**如果未安装，则进行安全检测. */
			if (!alipaysecure) {
				/** 文件存放路径. */
				String fileSavePath = detect.context.getCacheDir()
						.getAbsolutePath()
						+ "/" + "temp.apk";
				// The progress dialog is stored on the detector that SecurityCheckTask receives,
				// along with the cache-dir path ending in temp.apk.
				detect.progressDialog = ApiClient
						.showProgress(detect.context, null, detect.context
								.getString(R.string.detectsecurity), false);
				Runnable atask = new SecurityCheckTask(detect, fileSavePath);
				new Thread(atask).start();
			}

			// Runs only when the package was found, so exactly one of the two blocks runs.
			if (alipaysecure) {
				PayTask t = new PayTask(this.adapter.activity, this.adapter.activity.payInfo, adapter.context, ((PayChannel)adapter.items.get(position)).type);
				t.execute();
			}
			break;
		case 2:
			// Type 2 stores a "paying" progress dialog on the activity before starting the task;
			// PayTask.onPostExecute dismisses it on both success and failure.
			PaylistActivity.setProgressDialog(adapter.activity, 
					ProgressDialog.show(adapter.activity, "",
							adapter.activity.getString(R.string.paying)));
			PayTask t = new PayTask(this.adapter.activity, this.adapter.activity.payInfo, adapter.context, ((PayChannel)adapter.items.get(position)).type);
			t.execute();
			break;
		default:
			break;
		}
	}
}
