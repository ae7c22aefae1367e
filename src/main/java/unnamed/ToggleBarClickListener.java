/*
 * Click handler that forwards every click to the view's toggleBar, whichever View was clicked.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class ToggleBarClickListener implements View.OnClickListener {
	private ContentShowView view;

	public ToggleBarClickListener(ContentShowView contentShowView) {
		view = contentShowView;
	}

	@Override
	public void onClick(final View v) {
		view.toggleBar();
	}
}
