/*
 * Retry button of the start-up error dialog: it sets the loading flag and runs a fresh
 * StartupLoader on a new thread, which repeats the whole start-up sequence.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.main;

final class RetryListener implements DialogInterface.OnClickListener {

	private ErrorDialogTask errorDialog;

	RetryListener(ErrorDialogTask errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		ApiClient.log("loadContent Start 5");
		main.setLoadingContent(errorDialog.l.l, true);
		new Thread(main.getStartupLoader(errorDialog.l.l)).start();
	}

}
