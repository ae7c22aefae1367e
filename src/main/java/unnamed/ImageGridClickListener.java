/*
 * Restarts the image-text grid's listing for the tapped category by resetting paging to page 1 and
 * copying the item's actionParam into the grid's request. It then marks the load as a refresh,
 * shows the progress dialog and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

final class ImageGridClickListener implements View.OnClickListener {
    private ImageGridAdapter  adapter;
    private CategoryItem      item;

    ImageGridClickListener(ImageGridAdapter parent, CategoryItem item) {
        adapter = parent;
        this.item = item;
    }

    public final void onClick(View v) {
        CListGridImgTxtView.setPage(adapter.gridView, 1);
        // The load task reads this request, so actionParam must be set before the thread is
        // started below.
        CListGridImgTxtView.getRequest(adapter.gridView).actionParam = item.actionParam;
        CListGridImgTxtView.setRefresh(adapter.gridView, true);
        CListGridImgTxtView.getProgressDialog(adapter.gridView).show();
        (new Thread(CListGridImgTxtView.getLoadTask(adapter.gridView))).start();
    }
}
