/*
 * Linear layout that inflates the module list layout into itself and keeps its list view. The
 * parent module page argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;
import com.calnonix.jiuyuan.client1907429.component.MyListView;

//Provide layout for ListView
public final class ImageListModuleView extends LinearLayout
{

    public MyListView listView;
    
    public ImageListModuleView(ModulePageLayout parent, Context context)
    {
        super(context);
        // Inflating with this view as root attaches the layout's views as children here, so
        // findViewById can find the list.
        LayoutInflater.from(context).inflate(R.layout.module_list, this);
        // The cast requires the layout's modulelist_list view to be a MyListView.
        listView = (MyListView)findViewById(R.id.modulelist_list);
    }
}
