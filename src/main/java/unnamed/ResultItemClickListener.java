package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListView;

public final class ResultItemClickListener implements
		DialogInterface.OnClickListener {
	private CListView listView;
	private PageData result;
	private Context context;
	private CharSequence[] items;

	public ResultItemClickListener(CListView paramCListView,
			PageData paramPageData, Context paramContext,
			CharSequence[] paramArrayOfCharSequence) {
		this.listView = paramCListView;
		this.result = paramPageData;
		this.context = paramContext;
		this.items = paramArrayOfCharSequence;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// An index below actions.size() picks that action. An index equal to the size is the retry
		// entry, unless noRetry is set. Any larger index does nothing.
		if (paramInt < this.result.actions.size()) {
			ActionLauncher.startActionFromContext(this.context,
					(ActionItem) this.result.actions.get(paramInt), null);
		} else if ((paramInt == this.result.actions.size())
				&& (!this.result.noRetry))
			new Thread(CListView.getLoadTask(this.listView)).start();
		else {
			// 这里没有动作
			CharSequence[] currentItems = this.items;
		}
	}
}
