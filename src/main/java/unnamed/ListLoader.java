package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListView;

/**
 * Background task that fetches one page of list entries (the server's page size, as for page 1). All UI work from it is posted
 * back through the view's handler.
 */
public final class ListLoader implements Runnable {
	final CListView view;

	public ListLoader(CListView paramCListView) {
		this.view = paramCListView;
	}

	@Override
	public final void run() {
		CListView.setLoading(this.view, true);
		try {
			CListView.setFirstLoad(this.view, false);
			// The result is stored on the view first, so both branches below read the same object.
			CListView.setResult(
					this.view,
					ApiClient.loadList(CListView.getActivity(this.view),
							CListView.getRequest(this.view), "",
							CListView.getPageIndex(this.view), 0,
							CListView.getRequestParams(this.view)));
			if (CListView.getResult(this.view).statusInfo.success) {
				CListView.showResult(this.view);
			} else {
				PageData data = CListView.getResult(this.view).statusInfo;
				String str = CListView.getResult(this.view).statusInfo.message;
				CListView.getHandler(this.view).post(
						new ListUpdater(this, data, str));
			}
		} catch (Exception localException) {
			// This class clears the loading flag only when an exception is thrown.
			CListView.setLoading(this.view, false);
			CListView.getHandler(this.view).post(
					new ListLoadErrorDialogRunnable(this, localException));
		}
	}
}
