/*
 * Completion callback that shows the list view's current result info in its activity, without
 * changing the items.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListView;

public final class ListRefreshCallback implements CompleteCallback {
    private CListView listView;

    public ListRefreshCallback(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onComplete() {
        CListView.getActivity(listView).showListInfo(CListView.getResult(listView));
    }

}
