/*
 * Launches the timeline's "more" action on the binder's activity. The binder attaches this
 * listener only when that action is non-null.
 */
package unnamed;

import android.view.View;

final class PersonWeiboClickListener implements
		android.view.View.OnClickListener {

	private PersonDetailBinder outer;
	private TimelineData data;

	PersonWeiboClickListener(PersonDetailBinder personDetailBinder, TimelineData a) {
		outer = personDetailBinder;
		data = a;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.startAction(
				outer.activity, data.more, null);
	}
}
