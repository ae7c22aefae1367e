/*
 * Runnable that creates and shows a dialog from the stored builder, so showing the dialog can be
 * posted to run later.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class ShowDialogRunnable implements Runnable {
	private AlertDialog.Builder builder;
	public ShowDialogRunnable(ContentShowView instance, AlertDialog.Builder ab) {
		this.builder = ab;
	}
	@Override
	public final void run() {
		builder.create().show();
	}

}
