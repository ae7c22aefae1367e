/*
 * Click handler for a label entry: marks the given action item as the list's selected label, then
 * reloads the list view so its contents follow the new selection.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnonix.jiuyuan.client1907429.view.CListView;

final class LabelItemClickListener implements OnClickListener {
	private CListLabelAdapter parent;
	private ActionItem label;
	LabelItemClickListener(CListLabelAdapter parent, ActionItem label){
		this.parent = parent;
		this.label = label;
	}
	@Override
	public final void onClick(View v) {
		CListView.selectLabel(parent.listView, label);
		CListView.reload(parent.listView);
	}
}
