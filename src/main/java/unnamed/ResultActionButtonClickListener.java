/*
 * Launches a row button's action from the adapter's activity. For certain action kinds it then
 * edits the item list held by the adapter's CListView.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CListView;

final class ResultActionButtonClickListener implements View.OnClickListener {
	private ResultListAdapter adapter;
	private ActionItem action;
	private ListItem item;

	ResultActionButtonClickListener(ResultListAdapter adapter,
			ActionItem action, ListItem item) {
		this.adapter = adapter;
		this.action = action;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.startAction(adapter.activity, this.action, null);

		// After action code 402, or uiControl 1 with actionType 4, the item is removed and a fresh
		// adapter is set so the list redraws without it.
		if (this.action.actionId == 402
				|| ((this.action.uiControl == 1) && (this.action.actionType == 4))) {
			// The launch happens first, so the action starts even when the row is removed. The
			// removal comes before the new adapter is set on the list view.
			CListView.getListItems(this.adapter.listView).remove(this.item);

			CListView.getListView(this.adapter.listView).setAdapter(
					new ResultListAdapter(this.adapter.listView,
							this.adapter.activity));
		}
	}
}
