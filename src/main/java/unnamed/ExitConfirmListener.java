/*
 * Dialog button handler that confirms exit: it sets RESULT_OK, finishes every activity
 * MyApplication tracks, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.calnonix.jiuyuan.client1907429.MyApplication;
import com.calnonix.jiuyuan.client1907429.PhoneGap;

public final class ExitConfirmListener implements OnClickListener {
	private PhoneGap phoneGap;
	public ExitConfirmListener(PhoneGap gap) {
		this.phoneGap = gap;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		phoneGap.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAllActivities();
		// Runs last because System.exit(0) stops the process, so nothing placed after it would
		// run.
		System.exit(0);
	}
}
