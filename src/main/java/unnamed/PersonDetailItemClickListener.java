package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

/**
 * Handles a choice from the person page's item dialog.
 */
public final class PersonDetailItemClickListener implements
		android.content.DialogInterface.OnClickListener {

	private PersonDetailPageView view = null;
	private PageData data = null;
	private Context context = null;
	private CharSequence[] items = null;

	public PersonDetailItemClickListener(PersonDetailPageView personDetailPageView,
			PageData pageData, Context context,
			CharSequence[] items) {
		view = personDetailPageView;
		data = pageData;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// With 3 actions, indexes 0–2 launch them and 3 runs the loader on a new thread when
		// noRetry is false; other indexes do nothing.
		if (i < data.actions.size())
			ActionLauncher.startActionFromContext(context,
					data.actions.get(i), null);
		else if (i == data.actions.size() && !data.noRetry)
			// the entry after the actions loads the page again
			(new Thread(PersonDetailPageView.getLoader(view))).start();
		else {
			CharSequence acharsequence[] = items;
		}
	}
}
