/*
 * On click, passes the profile's tweetItem.actionItem to ActionLauncher.startAction with the
 * binder's activity and a null third argument. Binder and profile are fixed at construction, and
 * tweetItem must be non-null.
 */
package unnamed;

import android.view.View;

final class PersonDetailTweetsClickListener implements
		android.view.View.OnClickListener {

	private PersonDetailBinder outer;
	private UserProfileItem data;

	PersonDetailTweetsClickListener(PersonDetailBinder personDetailBinder,
			UserProfileItem a) {
		outer = personDetailBinder;
		data = a;
	}

	@Override
	public final void onClick(View view) {
		// Bound to the tweets button; launches the tweet counter's action.
		ActionLauncher.startAction(
				outer.activity, data.tweetItem.actionItem, null);
	}
}
