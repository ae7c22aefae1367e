/*
 * Loads the next page when the user scrolls to the end of a list longer than the screen.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListFullView;

public final class CListScrollListener implements AbsListView.OnScrollListener {
	private CListFullView list;

	public CListScrollListener(CListFullView listFull) {
		list = listFull;
	}
	
	@Override public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: with 21 items, 8 visible and first index 13, 13 + 8 = 21, so the end is
		// reached. The stored first index stops repeated callbacks at that same position from
		// firing again.
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastFirstVisible(list)) {			
			CListFullView.setLastFirstVisible(list, firstVisibleItem);			
			if (CListFullView.getPageIndex(list) < CListFullView.getPageCount(list) && !CListFullView.isLoading(list)) {
				// The last visible child is the see-more row. Its title and summary are hidden and
				// its spinner shown before the page index advances and a load thread starts.
				final View lastItemView = absListView.getChildAt(visibleItemCount - 1);
				
				CListFullView.setHasMore(list, false);
				lastItemView.findViewById(R.id.title).setVisibility(View.GONE);
				lastItemView.findViewById(R.id.summary).setVisibility(View.GONE);
				lastItemView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
								
				CListFullView.nextPage(list);
				new Thread(CListFullView.getLoadTask(list)).start();
			}
		}
	}

	@Override public final void onScrollStateChanged(AbsListView absListView, int s) {

	}

}
