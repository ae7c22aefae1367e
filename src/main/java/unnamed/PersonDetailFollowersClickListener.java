/*
 * On click, passes the profile's followerItem.actionItem to ActionLauncher.startAction with the
 * binder's activity and a null third argument. Binder and profile are fixed at construction, and
 * followerItem must be non-null.
 */
package unnamed;

import android.view.View;

final class PersonDetailFollowersClickListener implements
		android.view.View.OnClickListener {

	private PersonDetailBinder outer;
	private UserProfileItem data;

	PersonDetailFollowersClickListener(PersonDetailBinder personDetailBinder,
			UserProfileItem a) {
		outer = personDetailBinder;
		data = a;
	}

	@Override
	public final void onClick(View view) {
		// Bound to the followers button; launches the follower counter's action.
		ActionLauncher.startAction(
				outer.activity, data.followerItem.actionItem, null);
	}
}
