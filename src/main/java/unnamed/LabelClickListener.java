/*
 * Selects the tapped label in the image-text grid and then reloads the grid, always in that order.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

final class LabelClickListener implements android.view.View.OnClickListener {
    private LabelAdapter  adapter;
    private ActionItem    label;

    LabelClickListener(LabelAdapter parent, ActionItem label) {
        adapter = parent;
        this.label = label;
    }

    public final void onClick(View view) {
        CListGridImgTxtView.selectLabel(adapter.gridView, label);
        CListGridImgTxtView.reload(adapter.gridView);
    }
}
