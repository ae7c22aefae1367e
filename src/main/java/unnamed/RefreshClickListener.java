/*
 * Click handler for the "more" row: it swaps the row's text for a loading indicator, advances the
 * list to the next page and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListView;

/**点击以刷新数据的监听**/
final class RefreshClickListener implements OnClickListener {
	  private ListViewAdapter parent;

	  RefreshClickListener(ListViewAdapter parent){
		  this.parent=parent;
	  }
      //点击后重新加载数据
	  @Override
	  public final void onClick(View v) {
		  // Loading is cleared here; ListViewAdapter rebinds the more row only while this flag is
		  // false.
		  CListView.setLoading(parent.listView, false);
		  v.findViewById(R.id.title).setVisibility(View.GONE);
		  v.findViewById(R.id.summary).setVisibility(View.GONE);
		  v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		  CListView.nextPage(parent.listView);
		  new Thread(CListView.getLoadTask(parent.listView)).start();       
	  }

}
