/*
 * Opens a single-choice dialog of small, medium and big text sizes with the current size
 * preselected, and stores the shown dialog on the view; TextSizeChoiceListener applies the pick.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView view;

	public TextSizeMenuListener(ContentShowView instance) {
		this.view = instance;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// With no saved value the Small style is assumed, so position 0 is preselected; any other
		// unrecognised style maps to position 2.
		int curStyle = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
		int pos = 0;
		if (curStyle == android.R.style.TextAppearance_Small)
			pos = 0;
		else if (curStyle == android.R.style.TextAppearance_Medium)
			pos = 1;
		else
			pos = 2;
		ContentShowView.setDialog(view, new AlertDialog.Builder(ContentShowView.getActivity(view)).setIcon(R.drawable.icon32x32).setTitle(R.string.seltextsize).setSingleChoiceItems(new CharSequence[]{
				ContentShowView.getActivity(view).getString(R.string.small),
				ContentShowView.getActivity(view).getString(R.string.middle),
				ContentShowView.getActivity(view).getString(R.string.big)
		}, pos, new TextSizeChoiceListener(this))
		.show());
		return false;
	}

}
