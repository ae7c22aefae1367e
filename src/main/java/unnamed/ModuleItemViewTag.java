/*
 * ModuleGridAdapter's per-view tag, holding the icon and text views and, for list rows with
 * dividers, the divider view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ModuleItemViewTag
{
    //图像
    ImageView icon;
    
    //文本
    TextView text;
    
    //分割线
    View divider;

    ModuleItemViewTag(ModuleGridAdapter adapter)
    {
    }
    
}
