/*
 * Handles a choice in the result dialog. Indexes below the action count start that action, the
 * next index restarts loading unless noRetry is set, and any higher index does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListFullView;

public final class CListResultItemClickListener implements DialogInterface.OnClickListener {
	private CListFullView view;
	private PageData result;
	private CharSequence[] items;
	
	public CListResultItemClickListener(CListFullView fullView, PageData pageData, CharSequence[] charSequences) {
		view = fullView;
		result = pageData;
		items = charSequences;
	}
	
	@Override public final void onClick(DialogInterface dialogInterface, int n) {
		// With two actions, choices 0 and 1 launch them and choice 2 retries the load.
		if (n < result.actions.size()) {										
			ActionLauncher.startAction(CListFullView.getActivity(view), result.actions.get(n), null);				
		} else if (n == result.actions.size() && !result.noRetry) {
			new Thread(CListFullView.getLoadTask(view)).start();
		}
	}
}
