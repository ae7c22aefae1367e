/*
 * Starts a tweet's actionItem on the adapter's activity when its row is tapped, with no extra
 * argument.
 */
package unnamed;

import android.view.View;

final class WeiboItemClickListener implements android.view.View.OnClickListener {

	private WeiboListAdapter adapter;
	private TweetItem item;

	WeiboItemClickListener(WeiboListAdapter weiboListAdapter, TweetItem tweet) {
		adapter = weiboListAdapter;
		item = tweet;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.startAction(adapter.activity, item.actionItem, null);
	}
}
