/*
 * Handles a tap on a grid cell by starting one of its actions in the page's context. A flagged
 * default action wins, otherwise the first action in the list is used.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

public final class GridItemClickListener implements View.OnClickListener {
    private ModulePageLayout layout;
    private ModuleCell item = null;

    public GridItemClickListener(ModulePageLayout i_layout, ModuleCell i_item) {
        this.layout = i_layout;
        this.item = i_item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ClickTarget li;
        // A null or empty action list makes the tap do nothing.
        if (this.item.actionItems != null && this.item.actionItems.size() > 0) {
            ActionItem curActionItem = this.item.actionItems.get(0);
            int i = 0;
            while (true) {
                if (i >= this.item.actionItems.size()) {
                    break;
                } else if (this.item.actionItems.get(i).isDefault) {
                    curActionItem = this.item.actionItems.get(i);
                    break;
                } else {
                    i++;
                }
            }
            // A ClickTarget for the cell is passed only when the cell offers more than one action;
            // a single action is started with null.
            if (this.item.actionItems.size() > 1) {
                li = new ClickTarget(true, null, this.item);
                ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), curActionItem, li);
            } else if (this.item.actionItems.size() == 1 && curActionItem != null) {
                ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), curActionItem, null);
            }
        }
    }
}
