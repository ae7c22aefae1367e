/*
 * Merges the view's latest load result into its item lists and adapters. A refresh empties both
 * lists; otherwise the trailing see-more placeholder is removed before the new page is appended.
 * The result's cItems go to the list items with a CListAdapter; when cItems is empty, lItems go to
 * the category items with a ListAdapter. At the end it hides the loading state and passes the
 * result to the activity's showListInfo.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListFullView;

import java.util.ArrayList;

public final class CListUpdateTask implements Runnable {
	private CListFullView view;
	
	public CListUpdateTask(CListFullView fullView) {
		view = fullView;
	}
	
	@SuppressWarnings("unchecked")
	@Override public final void run() {
		if (CListFullView.isRefresh(view)) {
			CListFullView.getListItems(view).clear();
			CListFullView.getCategoryItems(view).clear();
		} else {
			// drop the trailing "see more" placeholder before appending the next page
			if (CListFullView.getListItems(view).size() > 0) {
				if (CListFullView.getListItems(view).get(CListFullView.getListItems(view).size() - 1) instanceof TextItem) {
					CListFullView.getListItems(view).remove(CListFullView.getListItems(view).size() - 1);
					
					// With a page count of 1, the current adapter is pointed at the list and
					// notified right after the placeholder is removed.
					if (CListFullView.getPageCount(view) == 1) {
						CListAdapter adapter = (CListAdapter)CListFullView.getListView(view).getAdapter();
						adapter.items = CListFullView.getListItems(view);
						adapter.notifyDataSetChanged();
					}
				}
			}
			if (CListFullView.getCategoryItems(view).size() > 0) {
				if (CListFullView.getCategoryItems(view).get(CListFullView.getCategoryItems(view).size() - 1) instanceof TextEntry) {
					CListFullView.getCategoryItems(view).remove(CListFullView.getCategoryItems(view).size() - 1);
					
					if (CListFullView.getPageCount(view) == 1) {
						ListAdapter adapter = (ListAdapter)CListFullView.getListView(view).getAdapter();
						adapter.items = CListFullView.getCategoryItems(view);
						adapter.notifyDataSetChanged();
					}
				}
			}
		}		
		
		// cItems take precedence: lItems are used only when cItems is empty, and a result with
		// both empty adds nothing.
		if (CListFullView.getResult(view).cItems.size() > 0) {
			for (ListItem item : (ArrayList<ListItem>) CListFullView.getResult(view).cItems) {
				CListFullView.getListItems(view).add(item);
			}
			
			// A see-more placeholder is added while pages remain. A page count of 3 at page index
			// 2 adds one; at page index 3 it adds none.
			if (CListFullView.getResult(view).pageInfo.pageCount > CListFullView.getPageIndex(view)) {
				CListFullView.getListItems(view).add(new TextItem(CListFullView.getActivity(view).getString(R.string.seemore)));
			}
			// Pages after the first update the existing adapter in place, and any exception there
			// is dropped, including a ClassCastException when the adapter is of another type. The
			// first page installs a new adapter.
			if (CListFullView.getPageIndex(view) > 1) {
				try {
					CListAdapter adapter = (CListAdapter)CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getListItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(view).setAdapter(new CListAdapter(view, CListFullView.getActivity(view)));
			}
		} else if (CListFullView.getResult(view).lItems.size() > 0) {
			for (CategoryItem entry : (ArrayList<CategoryItem>) CListFullView.getResult(view).lItems) {
				CListFullView.getCategoryItems(view).add(entry);
			}
			
			if (CListFullView.getResult(view).pageInfo.pageCount > CListFullView.getPageIndex(view)) {
				CListFullView.getCategoryItems(view).add(new TextEntry(CListFullView.getActivity(view).getString(R.string.seemore)));
			}
			if (CListFullView.getPageIndex(view) > 1) {
				try {
					ListAdapter adapter = (ListAdapter)CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getCategoryItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// The category branch mirrors the list branch, using ListAdapter and TextEntry
				// placeholders.
				CListFullView.getListView(view).setAdapter(new ListAdapter(view, CListFullView.getActivity(view)));
			}
		}
		
		CListFullView.hideLoading(view);
		CListFullView.setLoading(view, false);
		CListFullView.getActivity(view).showListInfo(CListFullView.getResult(view));
	}
}
