/*
 * Back-button handler for the HTML-mode activity: it steps back through the WebView's history and,
 * once none is left, asks whether to quit the app.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class BackButtonListener implements View.OnClickListener
{
	final HtmlModeActivity activity;

	public BackButtonListener(HtmlModeActivity act)
	{
		this.activity = act;
	}

	@Override
	public final void onClick(View v)
	{
		if (this.activity.webView.canGoBack())
		{
			this.activity.webView.goBack();
		}
		else
		{
			// At the oldest page, confirm exits via BackButtonExitListener and cancel keeps the
			// app open via BackButtonCancelListener.
			AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this.activity);
			dlgBuilder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring5)
			        .setPositiveButton(R.string.ensure, new BackButtonExitListener(this))
			        .setNegativeButton(R.string.cancel, new BackButtonCancelListener(this)).show();
		}
	}
}
