/*
 * Shows an error dialog for a failed HtmlLoader run, with retry and close buttons whose handlers
 * reach back to the loader through the owner field; if building or showing the dialog throws, the
 * error message is shown as a long toast instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

final class ErrorPromptRunnable implements Runnable {
	private Exception error;
	final HtmlLoader owner;
	ErrorPromptRunnable(HtmlLoader hl, Exception e){
		owner = hl;
		error = e;
	}
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(ContentShowView.getActivity(owner.view)).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.retry, new ContentShowRetryClickListener(this))
				.setNegativeButton(R.string.close, new CloseClickListener(this))
				.show();
		} catch (Exception ee){
			Toast.makeText(ContentShowView.getActivity(owner.view), error.getMessage(), Toast.LENGTH_LONG).show();
		}

	}
}
