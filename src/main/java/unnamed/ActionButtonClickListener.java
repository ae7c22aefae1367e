/*
 * Click handler for a category row's action button that opens a chooser of the row's action items,
 * using the owning adapter's activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

final class ActionButtonClickListener implements OnClickListener {
	private ListViewAdapter parent;
	private CategoryItem item;
	ActionButtonClickListener(ListViewAdapter parent, CategoryItem item){
		this.parent = parent;
		this.item = item;
	}
 //有附加动作，则点击按钮显示动作列表
	@Override
	public final void onClick(View v) {
	      ActionLauncher.showActionChooser(parent.activity, item.actionItems, null);
	}
}
