/*
 * Starts the follow entry's action on the binder's activity when the follow button is tapped. The
 * listener is attached whether or not the entry is enabled.
 */
package unnamed;

import android.view.View;

final class FollowButtonClickListener implements
		android.view.View.OnClickListener {

	private PersonDetailBinder outer;
	private FollowInfo data;

	FollowButtonClickListener(PersonDetailBinder personDetailBinder,
			FollowInfo followInfo) {
		outer = personDetailBinder;
		data = followInfo;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.startAction(outer.activity,
				data.action, null);
	}
}
