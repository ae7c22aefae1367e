/*
 * Handles a tap on a row of a module list by starting one of that row's actions in the page's
 * context. The position indexes straight into the stored list, so the list must hold cells in the
 * same order the adapter shows them.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListItemClickListener implements AdapterView.OnItemClickListener {
    private ModulePageLayout layout;
    private ArrayList<ModuleCell> items = null;

    public ModuleListItemClickListener(ModulePageLayout i_layout, ArrayList<ModuleCell> i_items) {
        this.layout = i_layout;
        this.items = i_items;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.items.get(position).actionItems != null && this.items.get(position).actionItems.size() > 0) {
            ModuleCell item = this.items.get(position);
            // Prefers the first action flagged isDefault and otherwise keeps the first one.
            ActionItem curActionItem = item.actionItems.get(0);
            int i = 0;
            while (true) {
                if (i >= item.actionItems.size()) {
                    break;
                } else if (item.actionItems.get(i).isDefault) {
                    curActionItem = item.actionItems.get(i);
                    break;
                } else {
                    i++;
                }
            }
            // With several actions, a ClickTarget for the row's cell goes along; with exactly one
            // action, null is passed.
            if (item.actionItems.size() > 1) {
                ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), curActionItem, new ClickTarget(true, null, item));
            } else if (item.actionItems.size() == 1 && curActionItem != null) {
                ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), curActionItem, null);
            }
        }
    }
}
