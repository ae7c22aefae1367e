/*
 * Shows UI, so it must run on the main thread. When called from another thread, run reposts itself
 * there and does its work only on the second pass.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.calnonix.jiuyuan.client1907429.R;

/**
 * Runs when the Alipay app is not installed: back on the main thread it closes the progress and
 * offers to install the app from its store page. The installer itself is not fetched here.
 */
final class SecurityCheckTask implements Runnable {
	private final AlipayDetector detector;

	SecurityCheckTask(AlipayDetector detector, String apkPath) {
		this.detector = detector;
	}

	@Override
	public void run() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// The same instance is posted, so the second run sees the main looper and falls
			// through to the dialog.
			new Handler(Looper.getMainLooper()).post(this);
			return;
		}
		detector.progressDialog.dismiss();
		// The positive button opens a market: URI for the package. Without an app that handles
		// market links, startActivity throws ActivityNotFoundException.
		new AlertDialog.Builder(detector.context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(R.string.msg_install_alipay).setNegativeButton(R.string.button_cancel, null)
				.setPositiveButton(R.string.button_ok, (dialog, which) -> detector.context.startActivity(new Intent(
						Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alipay.android.app")))).show();
	}
}
