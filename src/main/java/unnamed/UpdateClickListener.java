/*
 * Update row handler; each click starts a new thread running UpdateCheckTask, which keeps the
 * network request off the UI thread.
 */
package unnamed;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateClickListener(OptionListAdapter optionListAdapter) {
		adapter = optionListAdapter;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
