/*
 * Opens the full ImageViewerActivity for a list item's avatar image, passing the item's imageUrl
 * as the SourceID extra, so tapping the avatar shows it enlarged.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewerActivity;

final class ImageViewerClickListener implements android.view.View.OnClickListener
{
	private CListAdapter adapter;
	private ListItem item;

	ImageViewerClickListener(CListAdapter baseadapter, ListItem listitem)
	{
		adapter = baseadapter;
		item = listitem;
	}

	// 点击头像可以显示大图
	public final void onClick(View view)
	{
		Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", item.imageUrl);
		adapter.activity.startActivity(intent);
	}
}
