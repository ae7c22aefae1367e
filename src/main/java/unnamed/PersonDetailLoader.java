/*
 * Fetches a person detail page on a worker thread and sends the outcome back through the page
 * view. A loading flag on the view makes a run do nothing while another load is marked in
 * progress. Success binds the user page, a failed status posts PersonDetailUpdater, and an
 * exception posts PersonDetailErrorDialogRunnable, which offers a retry.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {

	final PersonDetailPageView view;

	public PersonDetailLoader(PersonDetailPageView view1) {
		view = view1;
	}

	@Override
	public final void run() {
		if(!PersonDetailPageView.isLoading(view)) {
			PersonDetailPageView.setLoading(view, true);
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			try {
				// Only zid, actionId and actionParam come from the page item, which is also passed
				// as a whole; the other arguments are the same for every request.
				PersonDetailPageView.setPageResult(view
						, ApiClient.requestSpecialDetailPage(PersonDetailPageView.getActivity(view)
								, PersonDetailPageView.getPageItem(view).zid, PersonDetailPageView.getPageItem(view).actionId, "", PersonDetailPageView.getPageItem(view).actionParam
								, 1, 0, "", "", 200, PersonDetailPageView.getPageItem(view), true));
				
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				// In this branch the loading flag stays set and the progress dialog stays open, so
				// later runs return at once until something clears the flag.
				if (!PersonDetailPageView.getPageResult(view).statusInfo.success) {

					PageData pageData = PersonDetailPageView.getPageResult(view).statusInfo;
					PersonDetailPageView.getHandler(view).post(new PersonDetailUpdater(this, pageData));
				} else {
					// showUserPage is called from this worker thread; after it returns, the flag
					// is cleared and the progress dialog dismissed.
					PersonDetailPageView.showUserPage(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getPageResult(view).cObject.userPage);
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getProgressDialog(view).dismiss(); 
				}
			}catch (Exception e) {			
				e.printStackTrace();
				// Any exception, including a null result read just above, clears the flag and
				// dismisses the dialog before the error dialog is posted.
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getProgressDialog(view).dismiss();
				PersonDetailPageView.getHandler(view).post(new PersonDetailErrorDialogRunnable(this, e));
			}
		}

	}
}
