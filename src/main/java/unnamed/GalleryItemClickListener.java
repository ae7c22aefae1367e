/*
 * Handles a tap on a gallery cell by starting one of the cell's actions through ActionLauncher in
 * the page's context. The chosen action is the first one flagged isDefault, or the first in the
 * list when none is flagged. A cell with a null or empty action list does nothing.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

public final class GalleryItemClickListener implements View.OnClickListener {
    private ModulePageLayout layout;
    private ModuleCell item = null;

    public GalleryItemClickListener(ModulePageLayout layout, ModuleCell item) {
        this.layout = layout;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ClickTarget li;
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
            // With several actions, a ClickTarget built from this cell is passed along too; with
            // exactly one action, null is passed instead.
            if (this.item.actionItems.size() > 1) {
                li = new ClickTarget(true, null, this.item);
                ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), curActionItem, li);
            } else if (this.item.actionItems.size() == 1 && curActionItem != null) {
                ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), curActionItem, null);
            }
        }
    }
}
