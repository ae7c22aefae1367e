/*
 * Shows an alert through the shake view's activity with the prompt title, a fixed message and a
 * close button; any exception while building or showing it is printed and swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {
    private CShakeView shakeView;

    public ShakeErrorDialogRunnable(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    @Override
    public final void run() {
        try {
        	new AlertDialog.Builder(CShakeView.getActivity(shakeView))
			.setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt)
			.setMessage(R.string.messagestring8).setNegativeButton(R.string.close, new DismissDialogListener(this))
			.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
