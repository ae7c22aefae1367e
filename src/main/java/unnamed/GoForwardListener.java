/*
 * Click handler that moves the WebView one page forward; with no forward history the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;

public final class GoForwardListener implements View.OnClickListener
{
	private HtmlModeActivity activity;

	public GoForwardListener(HtmlModeActivity act)
	{
		this.activity = act;
	}

	@Override
	public final void onClick(View v)
	{
		if (activity.webView.canGoForward())
		{
			activity.webView.goForward();
		}
	}
}
