/*
 * Opens a channel's actions, which the StartupLoader posts as a Runnable.
 */
package unnamed;

final class OpenListRunnable implements Runnable
{
	private ChannelItem group;
	private StartupLoader owner;

	OpenListRunnable(StartupLoader startuploader, ChannelItem itemgroup)
	{
		owner = startuploader;
		group = itemgroup;
	}

	public final void run()
	{
		// 需要点击
		if (group.actionItems.size() > 1)
		{
			// With several actions, a new ChannelItem holding all of them is wrapped in a
			// ClickTarget and passed along with the first action. A single action launches
			// directly, and an empty list does nothing.
			ChannelItem itemgroup = new ChannelItem();
			itemgroup.actionItems = group.actionItems;
			// 所有组
			ClickTarget clicktarget = new ClickTarget(true, itemgroup, null);
			// 行为
			ActionLauncher.startAction(owner.l, (ActionItem) group.actionItems.get(0), clicktarget);
		}
		else if (group.actionItems.size() == 1)
		{
			// 行为列表长度为1，直接转到目标
			ActionLauncher.startAction(owner.l, (ActionItem) group.actionItems.get(0), null);
		}
	}
}
