/*
 * Opens ImageViewDialogActivity for the list item's own post picture, passing it as the SourceID
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewDialogActivity;

final class ImageSourceClickListener implements android.view.View.OnClickListener
{
	private CListAdapter adapter;
	private ListItem item;

	ImageSourceClickListener(CListAdapter baseadapter, ListItem listitem)
	{
		adapter = baseadapter;
		item = listitem;
	}

	// 查看图片
	public final void onClick(View view)
	{
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		// Reads through extra.weibo, so the item must carry that extra data.
		intent.putExtra("SourceID", item.extra.weibo.picture);
		adapter.activity.startActivity(intent);
	}
}
