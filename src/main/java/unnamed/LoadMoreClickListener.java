/*
 * Turns the load-more row into a loading indicator, then requests the next page of CListFullView
 * on a new thread.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListFullView;

final class LoadMoreClickListener implements android.view.View.OnClickListener
{
	private CListAdapter adapter;

	LoadMoreClickListener(CListAdapter baseadapter)
	{
		adapter = baseadapter;
	}

	// 加载更多
	public final void onClick(View view)
	{
		// hasMore is cleared and the row is switched to loading before the page advances and the
		// load task starts.
		CListFullView.setHasMore(adapter.view, false);
		view.findViewById(R.id.title).setVisibility(View.GONE);
		view.findViewById(R.id.summary).setVisibility(View.GONE);
		view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		CListFullView.nextPage(adapter.view);
		(new Thread(CListFullView.getLoadTask(adapter.view))).start();
	}
}
