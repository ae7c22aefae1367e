/*
 * Sets the launch text view, found through owner.l, to the loadicon string followed by the quoted
 * title and an ellipsis. For example, a title News ends the text with "News"...
 */
package unnamed;

import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;

final class IconLoadingTextUpdater implements Runnable
{
	private String title;
	private StartupLoader owner;

	// 加载启动文本更新
	IconLoadingTextUpdater(StartupLoader startuploader, String title)
	{
		owner = startuploader;
		this.title = title;
	}

	// 加载启动文本更新
	public final void run()
	{
		TextView textview = (TextView) owner.l.findViewById(R.id.launchtxt);
		textview.setText(owner.l.getString(R.string.loadicon) + "\"" + title + "\"...");
	}
}
