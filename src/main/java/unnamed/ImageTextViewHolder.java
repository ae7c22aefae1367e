/*
 * Holds one list row's title and icon views; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

//列表数据存储
final class ImageTextViewHolder
{
    //标题
	TextView title;
	// http图像
	ImageView icon;

	ImageTextViewHolder(WbwallListAdapter adapter)
	{
	}
}
