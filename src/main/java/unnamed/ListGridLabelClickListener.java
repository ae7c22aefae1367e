/*
 * Tapping a label in a CListGridView marks its action item as the selected label and reloads the
 * grid, so the grid's content follows the tapped label.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CListGridView;

final class ListGridLabelClickListener implements View.OnClickListener {

	/**
	 * Only its gridView is used, as the target of both calls.
	 */
	private CListGridLabelAdapter adapter;
	private ActionItem item;

	ListGridLabelClickListener(CListGridLabelAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * Stores the selection before the update, so the update reflects this item.
	 */
	@Override
	public final void onClick(View v) {
		CListGridView.selectLabel(adapter.gridView, item);
		CListGridView.reload(adapter.gridView);
	}

}
