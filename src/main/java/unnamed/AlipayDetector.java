/*
 * Holds the pay screen as a Context, and a progress dialog that is assigned after construction.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.calnonix.jiuyuan.client1907429.PaylistActivity;

/**
 * Alipay is missing on the device: holds the pay screen and the progress shown while
 * SecurityCheckTask prepares the install offer.
 */
final class AlipayDetector {
	final Context context;
	ProgressDialog progressDialog;

	AlipayDetector(PaylistActivity activity) {
		this.context = activity;
	}
}
