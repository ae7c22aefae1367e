/*
 * Handles a tap on a comment row's name by opening the action chooser for the post author's items
 * in the adapter's activity.
 */
package unnamed;

import android.view.View;

final class NameClickListener implements View.OnClickListener {
	private CommentForwardAdapter adapter = null;
	private WeiboPost item = null;
	
	NameClickListener(CommentForwardAdapter adapter, WeiboPost item)	{
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		ActionLauncher.showActionChooser(adapter.activity, item.user.items, null);
	}
}
