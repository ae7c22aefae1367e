/*
 * Completion callback that hides the list view's loading indicator once its caller reports
 * completion.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListFullView;

public final class CListCompleteListener implements CompleteCallback {
	private CListFullView view;
	
	public CListCompleteListener(CListFullView fullView) { view = fullView; }
	
	@Override public final void onComplete() {
		CListFullView.hideLoading(view);
	}
}
