package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.main;

final class RetryListener implements DialogInterface.OnClickListener {

	private ErrorDialogTask t;

	RetryListener(ErrorDialogTask t) {
		this.t = t;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		ApiClient.log("loadContent Start 5");
		// The flag is set before starting, as in the other starters, so a location callback does
		// not launch a parallel loader.
		main.setLoadingContent(t.l.l, true);
		new Thread(main.getStartupLoader(t.l.l)).start();
	}

}
