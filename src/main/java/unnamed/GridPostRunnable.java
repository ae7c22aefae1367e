/*
 * Runs on the UI handler after an unsuccessful page load and shows the returned status through the
 * grid's showStatus. It also wraps the status message in a one-entry map under the key "text" and
 * adds that map to a local list.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridPostRunnable implements Runnable {
	private GridLoadRunnable outer;
	private PageData data;
	private String text;
	GridPostRunnable(GridLoadRunnable outer, PageData data, String text) {
		this.outer=outer;
		this.data=data;
		this.text=text;
	}

	@Override
	public final void run() {
		outer.grid.showStatus(CListGridImgTxtView.getActivity(outer.grid),data);
		ArrayList pagedata=new ArrayList();
		HashMap datapair=new HashMap();
		datapair.put("text",text); 
		pagedata.add(datapair);
	}
}
