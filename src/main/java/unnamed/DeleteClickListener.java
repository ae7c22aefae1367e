/*
 * Handles a click on a category row in the full list view. It first launches the row's first
 * action. For actions that consume the row, it then removes the row from the view's category list
 * and rebuilds the list adapter.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CListFullView;

final class DeleteClickListener implements View.OnClickListener {

    private ListAdapter adapter;
    private CategoryItem item;

    DeleteClickListener(ListAdapter a, CategoryItem cataItem) {
        this.adapter = a;
        this.item = cataItem;
    }

    @Override
    public final void onClick(View view) {
        // Reads get(0) from the item's action list, so a row with an empty action list throws
        // IndexOutOfBoundsException here before anything runs.
        ActionLauncher.startAction(
                this.adapter.context, (ActionItem) this.item.actionItems.get(0),
                null);
        // The row is dropped when action id is 402, or when action type is 4 and the first
        // action's uiControl is 1. For example, type 4 with uiControl 0 and id 100 keeps the row.
        if (((ActionItem) this.item.actionItems.get(0)).actionId == 402
                || (this.item.actionType == 4 && ((ActionItem) this.item.actionItems
                        .get(0)).uiControl == 1)) {
            CListFullView.getCategoryItems(this.adapter.view).remove(this.item);
            // Installs a fresh adapter rather than notifying the old one, so the list is rebuilt
            // from the updated category items.
            CListFullView.getListView(this.adapter.view).setAdapter(
                    new ListAdapter(this.adapter.view, this.adapter.context));
        }
    }
}
