/*
 * Click handler for a list row with several actions. It hands the row's whole action list to
 * ActionLauncher.showActionChooser on the adapter's activity, with no target.
 */
package unnamed;

import android.view.View;

final class CListActionChooserClickListener implements android.view.View.OnClickListener
{
	private CListAdapter adapter;
	private ListItem item;

	CListActionChooserClickListener(CListAdapter baseadapter, ListItem listitem)
	{
		adapter = baseadapter;
		item = listitem;
	}

	// 多个动作
	public final void onClick(View view)
	{
		ActionLauncher.showActionChooser(adapter.activity, item.actions, null);
	}
}
