/*
 * On a click, steps back one page in the view's back stack, or finishes the hosting activity when
 * one entry or fewer remains.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {
	private ContentShowView view;

	public BackClickListener(ContentShowView instance) {
		view = instance;
	}

	@Override
	public void onClick(View v) {
		if (ContentShowView.getBackStack(view).size() > 1)
			view.goBack();
		else
			ContentShowView.getActivity(view).finish();
	}
}
