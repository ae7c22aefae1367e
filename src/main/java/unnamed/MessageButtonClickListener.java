/*
 * Starts the message entry's action on the binder's activity. PersonDetailBinder attaches this
 * listener only when that entry is enabled.
 */
package unnamed;

import android.view.View;

final class MessageButtonClickListener implements
		android.view.View.OnClickListener {

	private PersonDetailBinder binder;
	private FollowInfo data;

	MessageButtonClickListener(
			PersonDetailBinder personDetailBinder, FollowInfo followInfo) {
		binder = personDetailBinder;
		data = followInfo;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.startAction(binder.activity,
				data.action, null);
	}
}
