/*
 * Fetches one page of the list on a background thread and routes the outcome. Success goes to
 * CListFullView.showResult, a failure reported in statusInfo posts a CListResultPoster with its
 * message, and a thrown exception posts a CListErrorDialog.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListFullView;

public final class CListLoadTask implements Runnable {
	final CListFullView view;
	
	public CListLoadTask(CListFullView fullView) {
		view = fullView;
	}
	
	@Override public final void run() {
		// The loading flag is set before the request, so the scroll listener and the see-more row
		// ignore new triggers while it runs.
		CListFullView.setLoading(view, true);
		try {
			// The request uses the view's current page index and request parameters; the first
			// load is marked done only after it returns.
			CListFullView.setResult(view, ApiClient.loadList(CListFullView.getActivity(view), CListFullView.getRequest(view), "", CListFullView.getPageIndex(view), 0, CListFullView.getRequestParams(view)));
			CListFullView.setFirstLoad(view, false);
			if (!CListFullView.getResult(view).statusInfo.success) {
				// the response reports a failure: show its message instead of the list
				PageData result = CListFullView.getResult(view).statusInfo;
				String title = CListFullView.getResult(view).statusInfo.message;
				
				CListFullView.getHandler(view).post(new CListResultPoster(this, result, title));
			} else {				
				CListFullView.showResult(view);
			}
		} catch (Exception ex) {
			// On an exception the loading flag is cleared before the error dialog is posted.
			CListFullView.setLoading(view, false);
			CListFullView.getHandler(view).post(new CListErrorDialog(this, ex));
		}
	}
}
