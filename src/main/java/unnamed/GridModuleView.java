/*
 * Inflates the grid module layout into this LinearLayout and keeps a public reference to its
 * MyGridView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;
import com.calnonix.jiuyuan.client1907429.component.MyGridView;

public final class GridModuleView extends LinearLayout {
    public MyGridView gridView;

    public GridModuleView(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_gird, this);
        // The lookup must follow inflate, since the grid exists only after the layout is inflated
        // into this view.
        this.gridView = (MyGridView) findViewById(R.id.modulegrid_grid);
    }
}
