/*
 * Holds one list row's title, subtitle and icon views; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

//列表数据存储
final class DoubleTextImageHolder
{
    //标题
    TextView title;
    //摘要
    TextView subtitle;
	// http图像
   	ImageView icon;

   	DoubleTextImageHolder(WbwallListAdapter adapter)
   	{
   	}
}
