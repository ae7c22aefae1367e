/*
 * Dialog button that closes the dialog, then ends PaylistActivity. It uses the order's uiControl
 * value as the result code, the same code PayResultHandler sets after a successful payment.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.calnonix.jiuyuan.client1907429.PaylistActivity;

public final class PayResultDismissListener implements OnClickListener {
	/** 所属的操作Activity. */
	private PaylistActivity activity;

	public PayResultDismissListener(PaylistActivity paramActivity) {
		activity = paramActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.setResult(this.activity.payInfo.uiControl);
		this.activity.finish();
	}
}
