/*
 * Loads one page of grid data on a background thread and sends the outcome to the right place. It
 * marks the grid as loading and fetches the list for the current page index and request
 * parameters. On success it calls showResult. On an unsuccessful status or an exception, it
 * dismisses the progress dialog, clears the loading flag and posts a status or error runnable to
 * the grid's UI handler.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

public final class GridLoadRunnable implements Runnable {
	final CListGridImgTxtView grid;
	
	public GridLoadRunnable(CListGridImgTxtView gridimgtxtview) {
		grid=gridimgtxtview;
	}

	public final void run() {
		CListGridImgTxtView.setLoading(grid,true);
		try {
			CListGridImgTxtView.setResult(grid,ApiClient.loadList(CListGridImgTxtView.getActivity(grid),CListGridImgTxtView.getRequest(grid),"",CListGridImgTxtView.getPageIndex(grid),0,CListGridImgTxtView.getRequestParams(grid)));
			// The first-load flag is cleared as soon as any response arrives, even an unsuccessful
			// one.
			CListGridImgTxtView.setFirstLoad(grid,false);
			// An unsuccessful page ends the load and posts the page dialog to the UI handler.
			if (!CListGridImgTxtView.getResult(grid).statusInfo.success) {
				CListGridImgTxtView.getProgressDialog(grid).dismiss();
				CListGridImgTxtView.setLoading(grid,false);
				PageData temppage=CListGridImgTxtView.getResult(grid).statusInfo;
				String v=CListGridImgTxtView.getResult(grid).statusInfo.message;
				CListGridImgTxtView.getHandler(grid).post(new GridPostRunnable(this,temppage,v));
			}
			else CListGridImgTxtView.showResult(grid);
		} catch (Exception e) {
			CListGridImgTxtView.getProgressDialog(grid).dismiss();
			CListGridImgTxtView.setLoading(grid,false);
			CListGridImgTxtView.getHandler(grid).post(new GridErrorRunnable(this,e));
		}
	}
}
