/*
 * When the completion callback fires, it passes the grid's current load result to its activity's
 * showListInfo for display.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

public final class GridDataCallback implements CompleteCallback {
	private CListGridImgTxtView grid;
	public GridDataCallback(CListGridImgTxtView gridimgtxtview) {
		grid=gridimgtxtview;
	}

	@Override
	public final void onComplete() {
		CListGridImgTxtView.getActivity(grid).showListInfo(CListGridImgTxtView.getResult(grid));
	}
}
