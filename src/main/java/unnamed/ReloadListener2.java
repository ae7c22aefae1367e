package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;

public final class ReloadListener2 implements View.OnClickListener
{
	private HtmlModeActivity activity;

	public ReloadListener2(HtmlModeActivity act)
	{
		this.activity = act;
	}

	@Override
	public final void onClick(View v)
	{
		// Reloads whatever page the WebView is currently showing.
		activity.webView.reload();
	}
}
