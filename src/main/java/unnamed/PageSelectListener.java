/*
 * Handles a click on a category row that switches the full list view to that category. It resets
 * to page 1, puts the row's action parameter on the request, marks the view as loading and
 * refreshing, and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CListFullView;

final class PageSelectListener implements View.OnClickListener {

    private ListAdapter adapter;
    private CategoryItem item;

    PageSelectListener(ListAdapter a, CategoryItem cataItem) {
        this.adapter = a;
        this.item = cataItem;
    }

    @Override
    public final void onClick(View view) {
        // These fields must be set before the thread starts, because the load task reads the page,
        // request and refresh flag when it runs.
        CListFullView.setPage(this.adapter.view, 1);
        CListFullView.getRequest(this.adapter.view).actionParam = this.item.actionParam;
        CListFullView.setLoading(this.adapter.view, true);
        CListFullView.setRefresh(this.adapter.view, true);
        new Thread(CListFullView.getLoadTask(this.adapter.view)).start();
    }
}
