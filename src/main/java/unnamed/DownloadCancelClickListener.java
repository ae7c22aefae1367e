/*
 * The constructor keeps nothing and onClick is empty, so a tap only does what the dialog does for
 * any button.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel of the embedded page's download prompt: nothing is downloaded. */
public final class DownloadCancelClickListener implements DialogInterface.OnClickListener {
	public DownloadCancelClickListener(DownloadPromptListener listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
