/*
 * Runs on the list's handler after a failed list load: it shows the status through the view, then
 * swaps the list's adapter for one holding a single row whose "text" entry, the status message, is
 * bound to the loadingtext view.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListUpdater implements Runnable {
	private ListLoader owner;
	private PageData data;
	private String text;

	ListUpdater(ListLoader listLoader, PageData pageData,
			String message) {
		this.owner = listLoader;
		this.data = pageData;
		this.text = message;
	}

	@Override
	public final void run() {
		this.owner.view.showStatus(
				CListView.getActivity(this.owner.view), this.data);
		ArrayList localArrayList = new ArrayList();
		HashMap localHashMap = new HashMap();
		localHashMap.put("text", this.text);
		localArrayList.add(localHashMap);
		ItemListAdapter adapter = new ItemListAdapter(
				CListView.getActivity(this.owner.view), localArrayList,
				R.layout.listresultitem, new String[] { "text" },
				new int[] { R.id.loadingtext });
		CListView.getListView(this.owner.view).setAdapter(adapter);
	}
}
