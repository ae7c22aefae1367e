/*
 * Handles a tap on a module cell by starting one of the cell's actions in the page's context. The
 * first action flagged isDefault is preferred, and the first action in the list is the fallback.
 * Nothing happens when the list is null or empty.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

public final class ModuleItemClickListener2 implements View.OnClickListener {
    private ModulePageLayout layout;
    private ModuleCell item = null;

    public ModuleItemClickListener2(ModulePageLayout i_layout, ModuleCell i_item) {
        this.layout = i_layout;
        this.item = i_item;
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
            // More than one action adds a ClickTarget for the cell; exactly one action is started
            // with null.
            if (this.item.actionItems.size() > 1) {
                li = new ClickTarget(true, null, this.item);
                ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), curActionItem, li);
            } else if (this.item.actionItems.size() == 1 && curActionItem != null) {
                ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), curActionItem, null);
            }
        }
    }
}
