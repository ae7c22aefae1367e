/*
 * Opens ImageViewDialogActivity for a tweet's own picture, passing the picture string under the
 * "SourceID" extra. The adapter attaches this listener only when that picture is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewDialogActivity;

final class WeiboImageClickListener implements
		android.view.View.OnClickListener {

	private WeiboListAdapter adapter;
	private TweetItem item;

	WeiboImageClickListener(WeiboListAdapter weiboListAdapter, TweetItem tweet) {
		adapter = weiboListAdapter;
		item = tweet;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.picture);
		adapter.activity.startActivity(intent);
	}
}
