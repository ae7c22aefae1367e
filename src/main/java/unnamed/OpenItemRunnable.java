/*
 * Launches one ActionItem through ActionLauncher with owner.l as the activity and no click target.
 */
package unnamed;

final class OpenItemRunnable implements Runnable
{
	private ActionItem item;
	private StartupLoader owner;

	OpenItemRunnable(StartupLoader startuploader, ActionItem actionitem)
	{
		owner = startuploader;
		item = actionitem;
	}

	public final void run()
	{
		// 行为
		ActionLauncher.startAction(owner.l, item, null);
	}
}
