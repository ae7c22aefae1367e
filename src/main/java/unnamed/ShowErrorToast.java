/*
 * Runnable that shows a long toast on the WebView client's activity, prefixing the WebView's error
 * description with the localized wrong label.
 */
package unnamed;

import android.widget.Toast;

import com.calnonix.jiuyuan.client1907429.R;

final class ShowErrorToast implements Runnable
{
	private HtmlWebViewClient client;

	private String message;

	ShowErrorToast(HtmlWebViewClient client, final String description)
	{
		this.client = client;
		this.message = description;
	}

	@Override
	public final void run()
	{
		Toast.makeText(this.client.activity,
		    this.client.activity.getString(R.string.wrong) + ": " + this.message, Toast.LENGTH_LONG).show();
	}
}
