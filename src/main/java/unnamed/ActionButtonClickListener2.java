package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CListView;

final class ActionButtonClickListener2 implements View.OnClickListener {
	private ResultListAdapter adapter;
	private ActionItem action;
	private ListItem item;

	ActionButtonClickListener2(ResultListAdapter paramResultListAdapter,
			ActionItem paramActionItem, ListItem paramListItem) {
		this.adapter = paramResultListAdapter;
		this.action = paramActionItem;
		this.item = paramListItem;
	}

	@Override
	public final void onClick(View paramView) {
		ActionLauncher.startAction(adapter.activity, this.action, null);

		// After action code 402, or uiControl 1 with actionType 4, the item is removed and a fresh
		// adapter is set so the list redraws without it.
		if (this.action.actionId == 402
				|| ((this.action.uiControl == 1) && (this.action.actionType == 4))) {
			CListView.getListItems(this.adapter.listView).remove(this.item);

			CListView.getListView(this.adapter.listView).setAdapter(
					new ResultListAdapter(this.adapter.listView,
							this.adapter.activity));
		}
	}
}
