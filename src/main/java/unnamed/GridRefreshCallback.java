/*
 * Adapts the reload listener interface to the grid: each reload call is forwarded to the grid's
 * static reload method.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

public final class GridRefreshCallback implements ReloadListener {

	private CListGridImgTxtView grid;
	
	public GridRefreshCallback(CListGridImgTxtView gridimgtxtview) {
		grid=gridimgtxtview;
	}
	
	@Override
	public final void reload() {
		CListGridImgTxtView.reload(grid);
	}

}
