/*
 * Handles a choice in a dialog whose entries are the status's actions, in order, followed by extra
 * entries.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListView;

public final class ResultItemClickListener implements
		DialogInterface.OnClickListener {
	private CListView listView;
	private PageData result;
	private Context context;
	private CharSequence[] items;

	public ResultItemClickListener(CListView listView,
			PageData result, Context context,
			CharSequence[] items) {
		this.listView = listView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An index below the action count starts that action. An index equal to the count starts
		// the list's load task on a new thread unless noRetry is set. Any higher index, or a retry
		// while noRetry is set, does nothing.
		if (which < this.result.actions.size()) {
			ActionLauncher.startActionFromContext(this.context,
					this.result.actions.get(which), null);
		} else if ((which == this.result.actions.size())
				&& (!this.result.noRetry))
			new Thread(CListView.getLoadTask(this.listView)).start();
		else {
			// 这里没有动作
			CharSequence[] currentItems = this.items;
		}
	}
}
