/*
 * Plain holder of one simple-list row's views, with no behaviour of its own; the constructors keep
 * nothing from the adapter they receive.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

//view holder for List Item
final class ModuleListRowHolder
{
    /**
     * Package-visible so that the adapter sets and reads the views directly.
     */
    ImageView iconView;
    /**
     * This is set only when dividerStyle is nonzero, and otherwise stays null.
     */
    View dividerView;
    TextView titleView;
    TextView dateView;
    TextView summaryView;

    private ModuleListRowHolder(SimpleListAdapter adapter)
    {
    }
    
    /**
     * The byte argument carries no value and only forwards to the private constructor.
     */
    ModuleListRowHolder(SimpleListAdapter adapter, byte marker)
    {
        this(adapter);
    }
}
