/*
 * Opens a tapped picture in ImageViewDialogActivity. The intent's only extra is the item's
 * picture, so the viewer gets no size. The adapter's activity starts the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewDialogActivity;

final class WeiboRetweetImageClickListener implements
		android.view.View.OnClickListener {

	private WeiboListAdapter adapter;
	private TweetItem item;

	WeiboRetweetImageClickListener(WeiboListAdapter weiboListAdapter,
			TweetItem tweet) {
		adapter = weiboListAdapter;
		item = tweet;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity,
				ImageViewDialogActivity.class);
		// Opens the retweet's own picture, unsized, under the same SourceID key the tweet image
		// uses.
		intent.putExtra("SourceID", item.picture);
		adapter.activity.startActivity(intent);
	}
}
