package unnamed;

import android.view.View;

final class ActionClickListener2 implements android.view.View.OnClickListener
{
	private CListAdapter adapter;
	private ListItem item;

	ActionClickListener2(CListAdapter baseadapter, ListItem listitem)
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
