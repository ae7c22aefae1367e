/*
 * Starts one action when a grid image is tapped, choosing among the item's actions and launching
 * it through the adapter's activity.
 */
package unnamed;

import android.view.View;

final class ListGridImageClickListener implements View.OnClickListener {
    private GridItemAdapter adapter;
    private ListItem        item;

    ListGridImageClickListener(GridItemAdapter parent, ListItem item) {
        adapter = parent;
        this.item = item;
    }

    public final void onClick(View view) {
        // Items with no actions ignore taps.
        if (item.actions == null || item.actions.size() <= 0) {
            return;
        }
        // prefer the action flagged as default, else the first one
        ActionItem action = item.actions.get(0);
        // The first flagged action wins, and later flags are ignored.
        for (int i = 0; i < item.actions.size(); i++) {
            if (item.actions.get(i).isDefault) {
                action = item.actions.get(i);
                break;
            }
        }
        // Null only when the chosen list entry is itself null.
        if (action != null) {
            // No click target goes along, unlike the module cell listeners, which pass the cell
            // when it has several actions; for [A, B default, C default] B starts.
            ActionLauncher.startAction(adapter.activity, action, null);
        }
    }
}
