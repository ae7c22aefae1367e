/*
 * Click handler for a grid item. It launches the item's default action, or its first action when
 * none is marked default, from the adapter's activity.
 */
package unnamed;

import android.view.View;

final class ItemActionClickListener implements View.OnClickListener {
    private GridImageTextAdapter adapter;
    private ListItem        item;

    ItemActionClickListener(final GridImageTextAdapter imageTextAdapter, final ListItem item) {
        this.adapter = imageTextAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        // A null or empty action list makes the click do nothing. For example, [A, B marked
        // default] launches B, and [A, B] launches A.
        if (this.item.actions == null || this.item.actions.size() <= 0) {
            return;
        }
        ActionItem aiCurrent = this.item.actions.get(0);
        for (int idx = 0; idx < this.item.actions.size(); idx++) {
            if (this.item.actions.get(idx).isDefault) {
                aiCurrent = this.item.actions.get(idx);
                break;
            }
        }
        if (aiCurrent != null) {
            ActionLauncher.startAction(this.adapter.activity, aiCurrent, null);
        }
    }
}
