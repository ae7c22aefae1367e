/*
 * Launches a goods item's action on tap, using the adapter's activity as context; GoodsAdapter
 * makes one for each row at each bind.
 */
package unnamed;

import android.view.View;

final class GoodsItemClickListener implements View.OnClickListener {

    private GoodsAdapter adapter;
    private GoodsItem item;

    GoodsItemClickListener(GoodsAdapter adapter, GoodsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.startAction(this.adapter.activity, this.item.action, null);
    }
}
