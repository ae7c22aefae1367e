/*
 * Close-button handler for the error dialog shown by ErrorPromptRunnable; it finishes the activity
 * hosting the ContentShowView reached through that runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

final class CloseClickListener implements
		DialogInterface.OnClickListener {
	private ErrorPromptRunnable owner;
	CloseClickListener(ErrorPromptRunnable epr){
		this.owner = epr;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ContentShowView.getActivity(owner.owner.view).finish();
	}
}
