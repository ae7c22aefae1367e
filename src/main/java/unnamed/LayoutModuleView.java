/*
 * Inflates a layout looked up by name at runtime, then sizes it to the page's content width with
 * an 8:5 width-to-height shape.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

public final class LayoutModuleView extends LinearLayout {
    public View view;

    public LayoutModuleView(ModulePageLayout layout, Context context, String i_layoutName) {
        super(context);
        int layoutId = DisplayUtil.getLayoutId(context, i_layoutName);
        this.view = inflate(context, layoutId, this);
        // Example: a content width of 800 gives a height of 800*5/8 = 500; integer division drops
        // any remainder.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ModulePageLayout.getContentWidth(layout), (ModulePageLayout.getContentWidth(layout) * 5) / 8);
        this.view.setLayoutParams(lp);
    }
}
