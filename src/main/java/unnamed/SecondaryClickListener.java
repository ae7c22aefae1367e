/*
 * Click handler that forwards every click to the view's handleSecondaryClick, whichever View was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class SecondaryClickListener implements View.OnClickListener {
	private ContentShowView view;

	public SecondaryClickListener(ContentShowView instance) {
		view = instance;
	}

	@Override
	public void onClick(View v) {
		view.handleSecondaryClick();
	}
}
