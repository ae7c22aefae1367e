package unnamed;

import android.content.DialogInterface;

/**
 * Retry button: runs the view's load task again on a new thread.
 */
final class RetryClickListener2 implements
		DialogInterface.OnClickListener {
	private ErrorPromptRunnable owner;
	RetryClickListener2(ErrorPromptRunnable epr){
		owner = epr;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(owner.owner.view.loadTask).start();
	}
}
