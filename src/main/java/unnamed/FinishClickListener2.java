package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListView;

final class FinishClickListener2 implements DialogInterface.OnClickListener {
	private ListLoadErrorDialogRunnable parent;

	FinishClickListener2(ListLoadErrorDialogRunnable dialogRunnable) {
		this.parent = dialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Close finishes the whole hosting activity, not just the dialog.
		CListView.getActivity(this.parent.owner.view).finish();
	}
}
