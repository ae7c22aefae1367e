/*
 * Finishes the grid's activity when the close button of the load error dialog is pressed, so the
 * screen ends instead of retrying the load.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

final class ErrorCloseListener implements android.content.DialogInterface.OnClickListener {
	private GridErrorRunnable owner;
	ErrorCloseListener(GridErrorRunnable owner) {
		this.owner=owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getActivity(owner.loader.grid).finish();
	}
}
