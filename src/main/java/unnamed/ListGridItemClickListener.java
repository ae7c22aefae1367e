/*
 * When a grid category is clicked, resets the grid to page 1, sets the category's action parameter
 * on the request, marks the grid as loading, shows the progress dialog and runs the load task on a
 * new thread.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CListGridView;

final class ListGridItemClickListener implements View.OnClickListener {

	private GridImageAdapter owner;
	private CategoryItem item;

	ListGridItemClickListener(GridImageAdapter adapter, CategoryItem item) {
		owner = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridView.setPage(owner.gridView, 1);
		CListGridView.getRequest(owner.gridView).actionParam = item.actionParam;
		CListGridView.setLoading(owner.gridView, true);
		CListGridView.getProgressDialog(owner.gridView).show();
		new Thread(CListGridView.getLoadTask(owner.gridView)).start();
	}

}
