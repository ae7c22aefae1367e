/*
 * When a row's More button is clicked, opens the action chooser on the adapter's activity with all
 * of that row's actions.
 */
package unnamed;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
	private ResultListAdapter adapter;
	private ListItem item;

	MoreClickListener(ResultListAdapter adapter,
			ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View paramView) {
		ActionLauncher.showActionChooser(adapter.activity, this.item.actions, null);
	}
}
