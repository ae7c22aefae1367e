/*
 * When the loaded splash image is tapped and the task has items, cancels the pending splash hide,
 * hides the splash view at once and launches the first item.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.main;

final class IconClickListener implements android.view.View.OnClickListener
{
	private IconLoadTask task;

	IconClickListener(IconLoadTask loadTask)
	{
		task = loadTask;
	}

	public final void onClick(View view)
	{
		if (task.items.size() > 0)
		{
			main.getUiHandler(task.host).removeCallbacks(main.getHideSplashRunnable(task.host));
			main.getSplashView(task.host).setVisibility(View.GONE);
			// 行为
			ActionLauncher.startAction(task.host, (ActionItem) task.items.get(0), null);
		}
	}
}
