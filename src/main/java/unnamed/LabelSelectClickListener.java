/*
 * Click handler for a category row that reloads the list from page 1 with the row's actionParam as
 * the request parameter, running the list's load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnonix.jiuyuan.client1907429.view.CListView;

/**分类点击事件监听
	*/final  class LabelSelectClickListener implements OnClickListener {
	private ListViewAdapter parent;
	private CategoryItem item;
	LabelSelectClickListener(ListViewAdapter parent, CategoryItem item){
		this.parent = parent;
		this.item = item;
	}
	//监听函数
	@Override
	public final void onClick(View v) {

		// Page, request parameter and loading/refresh flags are all set before the thread starts,
		// so the load task sees them.
		CListView.setPage(parent.listView, 1);
		CListView.getRequest(parent.listView).actionParam = item.actionParam;
		CListView.setLoading(parent.listView, true);
		CListView.setRefresh(parent.listView, true); 
		new Thread(CListView.getLoadTask(parent.listView)).start();
	}
        
}
