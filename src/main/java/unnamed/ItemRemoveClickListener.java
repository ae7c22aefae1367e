/*
 * Runs a list row's action and, for actions that remove the row, also drops the row from the list
 * on screen.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CListFullView;

final class ItemRemoveClickListener implements android.view.View.OnClickListener
{
	private CListAdapter adapter;
	private ListItem item;
	private ActionItem action;

	ItemRemoveClickListener(CListAdapter baseadapter, ActionItem actionitem, ListItem listitem)
	{
		adapter = baseadapter;
		action = actionitem;
		item = listitem;
	}

	public final void onClick(View view)
	{
		// 启动行为
		ActionLauncher.startAction(adapter.activity, action, null);

		// 删除当前项
		if (action.actionId == 402 || (action.uiControl == 1 && action.actionType == 4))
		{
			// The row is removed when actionId is 402, or when uiControl is 1 and actionType is 4.
			// The item is taken out of the view's list, and a new CListAdapter is set so the list
			// redraws.
			CListFullView.getListItems(adapter.view).remove(item);
			CListFullView.getListView(adapter.view).setAdapter(new CListAdapter(adapter.view, adapter.activity));
		}
	}
}
