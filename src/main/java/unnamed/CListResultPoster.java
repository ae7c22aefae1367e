/*
 * Runs on the view's handler after a load reports failure. It shows the status through the view,
 * then replaces the list's adapter with a single row that displays the message text.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class CListResultPoster implements Runnable {
    private CListLoadTask loadTask;
    private PageData result;
    private String text;

    CListResultPoster(final CListLoadTask listLoadTask, final PageData pageData, final String text) {
        this.loadTask = listLoadTask;
        this.result = pageData;
        this.text = text;
    }

    @Override
    public final void run() {
        this.loadTask.view.showStatus(CListFullView.getActivity(this.loadTask.view), this.result);
        // One map under the key text is bound to R.id.loadingtext in the listresultitem layout, so
        // the list holds exactly that one row.
        ArrayList<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
        HashMap<String, String> item = new HashMap<String, String>();
        item.put("text", this.text);
        dataList.add(item);
        CListFullView.getListView(this.loadTask.view).setAdapter(new ItemListAdapter(CListFullView.getActivity(this.loadTask.view), dataList, R.layout.listresultitem, new String[]{"text"}, new int[]{R.id.loadingtext}));
    }
}
