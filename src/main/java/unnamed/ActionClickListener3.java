package unnamed;

import android.view.View;

final class ActionClickListener3 implements View.OnClickListener {

    private ListAdapter adapter;
    private CategoryItem item;

    ActionClickListener3(ListAdapter a, CategoryItem cataItem) {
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
