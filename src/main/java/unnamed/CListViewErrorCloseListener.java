package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListView;

final class CListViewErrorCloseListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable2 parent;

	CListViewErrorCloseListener(ErrorDialogRunnable2 parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Close finishes the whole hosting activity, not just the dialog.
		CListView.getActivity(this.parent.owner.view).finish();
	}
}
