package unnamed;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs on the UI thread: shows the failed page data and replaces the list with a single row
 * holding the message.
 */
final class CListResultPoster implements Runnable {
    private CListLoadTask outer;
    private PageData result;
    private String text;

    CListResultPoster(final CListLoadTask listLoadTask, final PageData pageData, final String s) {
        this.outer = listLoadTask;
        this.result = pageData;
        this.text = s;
    }

    @Override
    public final void run() {
        this.outer.view.showStatus(CListFullView.getActivity(this.outer.view), this.result);
        ArrayList<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
        HashMap<String, String> item = new HashMap<String, String>();
        item.put("text", this.text);
        dataList.add(item);
        // The "text" key is bound to R.id.loadingtext in the listresultitem layout.
        ItemListAdapter adapter = new ItemListAdapter(CListFullView.getActivity(this.outer.view), dataList, R.layout.listresultitem, new String[]{"text"}, new int[]{R.id.loadingtext});

        CListFullView.getListView(this.outer.view).setAdapter(adapter);
    }
}
