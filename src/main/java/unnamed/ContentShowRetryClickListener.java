/*
 * Retry button of a content error prompt. It follows the prompt's owner to the content view and
 * starts that view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Retry button: runs the view's load task again on a new thread.
 */
final class ContentShowRetryClickListener implements
		DialogInterface.OnClickListener {
	private ErrorPromptRunnable owner;
	ContentShowRetryClickListener(ErrorPromptRunnable errorPrompt){
		owner = errorPrompt;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(owner.owner.view.loadTask).start();
	}
}
