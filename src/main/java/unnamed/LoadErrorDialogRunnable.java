/*
 * Posted by HtmlLoaderRunnable when a load throws; shows a dialog with the exception message whose
 * retry button restarts the load and whose close button finishes the activity. A failure while
 * showing it is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

final class LoadErrorDialogRunnable implements Runnable {
	final HtmlLoaderRunnable loader;
	private Exception error;
	LoadErrorDialogRunnable(HtmlLoaderRunnable loaderRunnable, Exception e){
		loader = loaderRunnable;
		error = e;
	}
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(loader.view)).setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.retry, new RetryLoadClickListener(this))
			.setNegativeButton(R.string.close, new CloseErrorClickListener(this))
			.show();
		} catch (Exception ee){
			ee.printStackTrace();
		}
	}
}
