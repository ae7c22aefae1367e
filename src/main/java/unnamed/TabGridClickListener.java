/*
 * Click handler for a grid cell: it launches the one ActionItem bound to the cell from the
 * GridAdapter's context, with no target.
 */
package unnamed;

import android.view.View;

final class TabGridClickListener implements android.view.View.OnClickListener
{
	private ActionItem item;
	private GridAdapter adapter;

	TabGridClickListener(GridAdapter baseadapter, ActionItem actionitem)
	{
		adapter = baseadapter;
		item = actionitem;
	}

	// 点击事件
	public final void onClick(View view)
	{
		// 启动动作
		ActionLauncher.startActionFromContext(adapter.context, item, null);
	}
}
