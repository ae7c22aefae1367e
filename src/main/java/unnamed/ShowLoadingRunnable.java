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
		main.getSplashView(owner.mainActivity).setBackgroundColor(
				main.getStartupInfo(owner.mainActivity).splash.backgroundColor);
		// 显示
		main.getSplashView(owner.mainActivity).setVisibility(View.VISIBLE);
		main.getHandler(owner.mainActivity).postDelayed(main.getHideSplashRunnable(owner.mainActivity),
				main.getStartupInfo(owner.mainActivity).splash.delay);
	}
}
