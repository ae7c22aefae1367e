/*
 * Reload listener that sets the list view's activity to the value it already holds and does
 * nothing else.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListView;

public final class ListLoadCallback implements ReloadListener {
    private CListView listView;

    public ListLoadCallback(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void reload() {
        CListView.setActivity(listView, CListView.getActivity(listView));
    }

}
