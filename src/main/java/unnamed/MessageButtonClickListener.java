package unnamed;

import android.view.View;

final class MessageButtonClickListener implements
		android.view.View.OnClickListener {

	private PersonDetailBinder outer;
	private FollowInfo data;

	MessageButtonClickListener(
			PersonDetailBinder personDetailBinder, FollowInfo followInfo) {
		outer = personDetailBinder;
		data = followInfo;
	}

	@Override
	public final void onClick(View view) {
		// Bound only when messaging is enabled; launches the message action.
		ActionLauncher.startAction(outer.activity,
				data.action, null);
	}
}
