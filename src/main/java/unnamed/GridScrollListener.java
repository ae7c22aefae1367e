/*
 * Starts loading the next grid page when the user scrolls to the bottom of the list.
 */
package unnamed;

import android.widget.AbsListView;

import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {

	private CListGridImgTxtView grid;
	
	public GridScrollListener(CListGridImgTxtView gridimgtxtview) {
		grid=gridimgtxtview;
	}
	
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// This fires only when the list is longer than the screen and its last item is visible.
		// For example, 20 items with 8 visible from position 12 gives 12+8=20, which triggers a
		// load.
		if(visibleItemCount<totalItemCount){
			if((firstVisibleItem+visibleItemCount)==totalItemCount){
				// Three conditions must hold before a load: the same first-visible position has
				// not fired already, more pages remain, and no load is running.
				if(firstVisibleItem!=CListGridImgTxtView.getLastFirstVisible(grid) && CListGridImgTxtView.getPageIndex(grid)<CListGridImgTxtView.getPageCount(grid) && !CListGridImgTxtView.isLoading(grid)){
					CListGridImgTxtView.setLastFirstVisible(grid,firstVisibleItem);
					
					CListGridImgTxtView.setRefresh(grid,false);
					CListGridImgTxtView.nextPage(grid);
					CListGridImgTxtView.getProgressDialog(grid).show();
					new Thread(CListGridImgTxtView.getLoadTask(grid)).start();
				}
			}
		}
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
