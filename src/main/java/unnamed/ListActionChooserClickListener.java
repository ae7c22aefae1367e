/*
 * Click handler for a category row: it hands the adapter's context and all of the item's actions
 * to ActionLauncher's chooser, with a null third argument.
 */
package unnamed;

import android.view.View;

final class ListActionChooserClickListener implements View.OnClickListener {

    private ListAdapter adapter;
    private CategoryItem item;

    ListActionChooserClickListener(ListAdapter a, CategoryItem cataItem) {
        this.adapter = a;
        this.item = cataItem;
    }

    @Override
    public final void onClick(View view) {
        // Opens a chooser over all of the item's actions instead of starting one directly.
        ActionLauncher.showActionChooser(this.adapter.context,
                this.item.actionItems, null);
    }
}
