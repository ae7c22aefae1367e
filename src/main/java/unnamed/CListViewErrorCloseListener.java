/*
 * Dialog button handler for a list load error. It follows parent.owner.view to the CListView and
 * asks CListView.getActivity for the activity to finish; the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListView;

final class CListViewErrorCloseListener implements DialogInterface.OnClickListener {
	private ListLoadErrorDialogRunnable parent;

	CListViewErrorCloseListener(ListLoadErrorDialogRunnable dialogRunnable) {
		this.parent = dialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Close finishes the whole hosting activity, not just the dialog.
		CListView.getActivity(this.parent.owner.view).finish();
	}
}
