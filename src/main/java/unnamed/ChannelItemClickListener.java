/*
 * Handles taps on the main screen's content list. Taps coming from the tab grid, or at an index
 * past the end of the content result's items, do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.calnonix.jiuyuan.client1907429.main;

// 列表项点击
public final class ChannelItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	private main host;

	public ChannelItemClickListener(main mainapp)
	{
		host = mainapp;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		if (adapterview != main.getTabGrid(host) && main.getContentResult(host).items.size() > i)
		{
			// 需要点击
			if (main.getContentResult(host).items.get(i).actionItems.size() > 1)
			{
				// 所有组
				ClickTarget clicktarget = new ClickTarget(true, main.getContentResult(host).items.get(i), null);
				// 行为
				ActionLauncher.startAction(host,
						main.getContentResult(host).items.get(i).actionItems.get(0),
						clicktarget);
			}
			else if (main.getContentResult(host).items.get(i).actionItems.size() == 1)
			{
				// 转到目标
				ActionLauncher.startAction(host,
						main.getContentResult(host).items.get(i).actionItems.get(0),
						null);
			}
		}
	}
}
