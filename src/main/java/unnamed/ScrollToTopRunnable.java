/*
 * Reaches the content view through its ContentWebViewClient. It moves the web view to position
 * 0,0, then shows the loadingstring3 text as a long toast on the view's activity. Because it
 * touches views and shows a toast, it must run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

final class ScrollToTopRunnable implements Runnable {
	private ContentWebViewClient owner;

	ScrollToTopRunnable(ContentWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Scrolls the web view back to the top and shows a toast.
		ContentShowView.getWebView(this.owner.view).scrollTo(0, 0);

		Toast.makeText(
				ContentShowView.getActivity(this.owner.view),
				ContentShowView.getActivity(this.owner.view).getString(
						R.string.loadingstring3), Toast.LENGTH_LONG).show();
	}
}
