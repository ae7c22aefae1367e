/*
 * Inflates the list module layout into this LinearLayout and keeps a public reference to its
 * MyListView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;
import com.calnonix.jiuyuan.client1907429.component.MyListView;

public final class ListModuleView extends LinearLayout {
    public MyListView listView;

    public ListModuleView(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_list, this);
        // The lookup must follow inflate, because the list view is created by that call.
        this.listView = (MyListView) findViewById(R.id.modulelist_list);
    }
}
