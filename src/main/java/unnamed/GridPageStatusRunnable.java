/*
 * Carries the failed page's status data from the loader to the UI thread. There, run asks the grid
 * view to show that status in the grid's activity.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted to the UI handler to show the dialog for a status the load did not handle.
 */
final class GridPageStatusRunnable implements Runnable {
    private GridPageLoader parent;
    private PageData      page;
    private String        title;

    GridPageStatusRunnable(GridPageLoader parent, PageData data, String title) {
        // The loader reference is kept only to reach its grid view when run executes.
        this.parent = parent;
        this.page = data;
        this.title = title;
    }

    public final void run() {
        // Only the dialog call has a visible effect. The list built below is not passed anywhere.
        parent.gridView.showStatus(CListGridView.getActivity(parent.gridView), page);
        ArrayList list = new ArrayList<>();
        HashMap map = new HashMap<>();
        map.put("text", title);
        list.add(map);
    }
}
