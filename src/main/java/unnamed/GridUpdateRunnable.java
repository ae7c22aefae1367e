/*
 * Merges a loaded result into the grid on the UI thread and then finishes the load. In refresh
 * mode both item lists are emptied. Otherwise a trailing SerializedGalleryItem or
 * SerializedImageItem is removed from its list. The result's cItems are then added to the list
 * items and shown with a text grid adapter. If there are no cItems, its lItems are added to the
 * category items and shown with an image grid adapter. Last, it clears the loading flag, shows the
 * list info and dismisses the progress dialog.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

import java.util.Iterator;

@SuppressWarnings("unchecked")
public final class GridUpdateRunnable implements Runnable {

	private CListGridImgTxtView grid;
	
	public GridUpdateRunnable(CListGridImgTxtView gridimgtxtview) {
		grid=gridimgtxtview;
	}
	
	@Override
	public final void run() {
		if (CListGridImgTxtView.isRefresh(grid)) {
			//如果是刷新模式
			//清空整个列表
			CListGridImgTxtView.getListItems(grid).clear();
			CListGridImgTxtView.getCategoryItems(grid).clear();
		} else {
			//移除列表尾部的项
			if (CListGridImgTxtView.getListItems(grid).size()>0) {
				// Only a last entry of type SerializedGalleryItem is removed. When there is a
				// single page, the text adapter is rebound to the list and notified at once.
				if (CListGridImgTxtView.getListItems(grid).get(CListGridImgTxtView.getListItems(grid).size()-1) instanceof SerializedGalleryItem) {
					CListGridImgTxtView.getListItems(grid).remove(CListGridImgTxtView.getListItems(grid).size()-1);
					if (CListGridImgTxtView.getPageCount(grid)==1) {
						((GridImageTextAdapter)CListGridImgTxtView.getListView(grid).getAdapter()).items=CListGridImgTxtView.getListItems(grid);
						((GridImageTextAdapter)CListGridImgTxtView.getListView(grid).getAdapter()).notifyDataSetChanged();
					}
				}
			}
			if (CListGridImgTxtView.getCategoryItems(grid).size()>0) {
				// The same trailing-entry removal for category items, keyed on SerializedImageItem
				// and the image grid adapter.
				if (CListGridImgTxtView.getCategoryItems(grid).get(CListGridImgTxtView.getCategoryItems(grid).size()-1) instanceof SerializedImageItem) {
					CListGridImgTxtView.getCategoryItems(grid).remove(CListGridImgTxtView.getCategoryItems(grid).size()-1);
					if (CListGridImgTxtView.getPageCount(grid)==1) {
						((ImageGridAdapter)CListGridImgTxtView.getListView(grid).getAdapter()).items=CListGridImgTxtView.getCategoryItems(grid);
						((ImageGridAdapter)CListGridImgTxtView.getListView(grid).getAdapter()).notifyDataSetChanged();
					}
				}
			}
		}
		if (CListGridImgTxtView.getListItems(grid).size()>0 || CListGridImgTxtView.getCategoryItems(grid).size()>0) CListGridImgTxtView.setListTitle(grid,CListGridImgTxtView.getResult(grid).title);
		else CListGridImgTxtView.setListTitle(grid,CListGridImgTxtView.getResult(grid).title);
		// cItems take precedence: lItems are read only when cItems is empty, so a result that
		// carries both fills only the list items.
		if (CListGridImgTxtView.getResult(grid).cItems.size()>0) {
			Iterator iterator=CListGridImgTxtView.getResult(grid).cItems.iterator();
			while (iterator.hasNext()) {
				CListGridImgTxtView.getListItems(grid).add((ListItem) iterator.next());
			}
			// From page 2 on, the existing adapter is pointed at the grown list and notified. Page
			// 1 gets a new adapter built from the grid. Exceptions on the notify path are
			// swallowed by the empty catch.
			if (CListGridImgTxtView.getPageIndex(grid)>1) {
				try {
					((GridImageTextAdapter)CListGridImgTxtView.getListView(grid).getAdapter()).items=CListGridImgTxtView.getListItems(grid);
					((GridImageTextAdapter)CListGridImgTxtView.getListView(grid).getAdapter()).notifyDataSetChanged();
				} catch (Exception e) {}
			} else {
				CListGridImgTxtView.getListView(grid).setAdapter(new GridImageTextAdapter(grid,CListGridImgTxtView.getActivity(grid)));
			}
		} else if (CListGridImgTxtView.getResult(grid).lItems.size()>0) {
			Iterator iterator=CListGridImgTxtView.getResult(grid).lItems.iterator();
			while (iterator.hasNext()) {
				CListGridImgTxtView.getCategoryItems(grid).add((CategoryItem) iterator.next());
			}
			if (CListGridImgTxtView.getPageIndex(grid)>1) {
				try {
					((ImageGridAdapter)CListGridImgTxtView.getListView(grid).getAdapter()).items=CListGridImgTxtView.getCategoryItems(grid);
					((ImageGridAdapter)CListGridImgTxtView.getListView(grid).getAdapter()).notifyDataSetChanged();
				} catch (Exception e) {}
			} else {
				CListGridImgTxtView.getListView(grid).setAdapter(new ImageGridAdapter(grid,CListGridImgTxtView.getActivity(grid)));
			}
		}
		// Loading is cleared here so the scroll listener can request the next page again.
		CListGridImgTxtView.setLoading(grid,false);
		CListGridImgTxtView.getActivity(grid).showListInfo(CListGridImgTxtView.getResult(grid));
		CListGridImgTxtView.getProgressDialog(grid).dismiss();
	}

}
