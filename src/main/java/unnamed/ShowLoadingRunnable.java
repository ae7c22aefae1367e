/*
 * Shows the splash view tinted with advInfo's background color. It then schedules the host's
 * hide-splash runnable after advInfo.delay milliseconds; IconClickListener cancels that same
 * runnable when the splash image is tapped.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.main;

final class ShowLoadingRunnable implements Runnable
{
	private StartupLoader owner;

	ShowLoadingRunnable(StartupLoader startuploader)
	{
		owner = startuploader;
	}

	public final void run()
	{
		main.getSplashView(owner.l).setBackgroundColor(
				main.getContentResult(owner.l).advInfo.backgroundColor);
		// 显示
		main.getSplashView(owner.l).setVisibility(View.VISIBLE);
		main.getUiHandler(owner.l).postDelayed(main.getHideSplashRunnable(owner.l),
				main.getContentResult(owner.l).advInfo.delay);
	}
}
