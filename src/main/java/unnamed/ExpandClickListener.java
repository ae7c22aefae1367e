/*
 * Click handler that launches one of a list row's actions through ActionLauncher, with no click
 * target.
 */
package unnamed;

import android.view.View;

final class ExpandClickListener implements android.view.View.OnClickListener
{
	private CListAdapter adapter;
	private ListItem item;

	ExpandClickListener(CListAdapter baseadapter, ListItem listitem)
	{
		adapter = baseadapter;
		item = listitem;
	}

	// 执行默认动作，没有默认动作时执行第一个
	public final void onClick(View view)
	{
		if (item.actions != null && item.actions.size() > 0)
		{
			ActionItem actionitem = item.actions.get(0);
			// Picks the first action flagged isDefault; if none is flagged, the first action stays
			// chosen. A null or empty list does nothing.
			for (int i = 0; i < item.actions.size(); i++)
				if (item.actions.get(i).isDefault)
				{
					actionitem = item.actions.get(i);
					break;
				}
			if (actionitem != null)
				ActionLauncher.startAction(adapter.activity, actionitem, null);
		}
	}
}
