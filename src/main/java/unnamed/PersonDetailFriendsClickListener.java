/*
 * On click, passes the profile's friendItem.actionItem to ActionLauncher.startAction with the
 * binder's activity and a null third argument. Binder and profile are fixed at construction, and
 * friendItem must be non-null.
 */
package unnamed;

import android.view.View;

final class PersonDetailFriendsClickListener implements
		android.view.View.OnClickListener {

	private PersonDetailBinder outer;
	private UserProfileItem data;

	PersonDetailFriendsClickListener(PersonDetailBinder personDetailBinder,
			UserProfileItem a) {
		outer = personDetailBinder;
		data = a;
	}

	@Override
	public final void onClick(View view) {
		// Bound to the friends button; launches the friend counter's action.
		ActionLauncher.startAction(
				outer.activity, data.friendItem.actionItem, null);
	}
}
