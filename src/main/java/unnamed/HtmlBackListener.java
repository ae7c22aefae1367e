/*
 * Back-button handler for HtmlModeActivity that walks back through the WebView history, and at the
 * oldest page asks whether to exit.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class HtmlBackListener implements View.OnClickListener
{
	final HtmlModeActivity activity;

	public HtmlBackListener(HtmlModeActivity act)
	{
		this.activity = act;
	}

	@Override
	public final void onClick(View v)
	{
		if (activity.webView.canGoBack())
		{
			activity.webView.goBack();
		}
		else
		{
			// Confirm routes to ConfirmExitListener, which ends the process; cancel routes to
			// HtmlBackCancelListener.
			AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(activity);
			dlgBuilder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring5)
			        .setPositiveButton(R.string.ensure, new ConfirmExitListener(this))
			        .setNegativeButton(R.string.cancel, new HtmlBackCancelListener(this)).show();
		}
	}
}
