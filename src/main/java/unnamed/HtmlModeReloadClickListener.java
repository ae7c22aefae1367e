/*
 * Click listener that reloads the web view of an HtmlModeActivity, reading the activity's webView
 * field on every tap.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;

public final class HtmlModeReloadClickListener implements View.OnClickListener
{
	private HtmlModeActivity activity;

	public HtmlModeReloadClickListener(HtmlModeActivity act)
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
