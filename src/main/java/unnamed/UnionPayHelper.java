/*
 * Starts the UnionPay payment screen for a transaction number, or reports that the plug-in is
 * missing so the caller can offer installPlugin instead. Only tn and mode reach the plug-in.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

/**
 * Starts the UnionPay plug-in with a transaction number; its answer (extra "pay_result":
 * success, fail or cancel) comes to the activity's onActivityResult.
 */
final class UnionPayHelper {
	/** 0 when the plug-in was started, -1 when it is not installed. */
	static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		// Returns -1 before starting anything, so a caller that gets -1 can call installPlugin and
		// retry.
		if (!PayActivity.installed) return -1;
		// The answer comes back to onActivityResult under request code 10.
		activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra("tn", tn).putExtra("mode", mode), 10);
		return 0;
	}

	static void installPlugin(Activity activity) {
		PayActivity.install(activity);
	}
}
