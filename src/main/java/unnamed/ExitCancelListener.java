/*
 * Dialog button handler that only records RESULT_CANCELED as the result of the given PhoneGap
 * activity; it neither finishes the activity nor exits.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.calnonix.jiuyuan.client1907429.PhoneGap;

public final class ExitCancelListener implements OnClickListener {
	private PhoneGap phoneGap;
	public ExitCancelListener(PhoneGap gap) {
		this.phoneGap = gap;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		phoneGap.setResult(Activity.RESULT_CANCELED);
	}
}
