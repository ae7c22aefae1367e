/*
 * Opens ImageViewDialogActivity for the retweeted post's picture of a list item, passing it as the
 * SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewDialogActivity;

final class ImageDetailClickListener implements android.view.View.OnClickListener
{
	private CListAdapter adapter;
	private ListItem item;

	ImageDetailClickListener(CListAdapter baseadapter, ListItem listitem)
	{
		adapter = baseadapter;
		item = listitem;
	}

	// 查看详细图片
	public final void onClick(View view)
	{
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		// Reads through extra.weibo.reTweet, so this listener only fits items that carry a
		// retweet.
		intent.putExtra("SourceID", item.extra.weibo.reTweet.picture);
		adapter.activity.startActivity(intent);
	}
}
