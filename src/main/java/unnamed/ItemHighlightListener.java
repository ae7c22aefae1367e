/*
 * Highlights the selected grid item. On each selection, the previously highlighted view gets back
 * a stored colour and the new view is painted with the pressed colour.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListGridView;

public final class ItemHighlightListener implements AdapterView.OnItemSelectedListener {
    private CListGridView gridView;
    /**
     * Colour used to repaint selectedView when the selection moves. It is 0 until the first
     * selection and listcolor1 after that.
     */
    private int           selectedColor;
    private View          selectedView;

    public ItemHighlightListener(CListGridView listgridview) {
        this.gridView = listgridview;
        this.selectedColor = 0;
        this.selectedView = null;
    }

    public final void onItemSelected(AdapterView parent, View v, int i, long l) {
        // An exception while reading resources or painting is swallowed, so the highlight state
        // stays as far as it got.
        try {
            // The first selection has no earlier view, so nothing is restored.
            if (selectedView != null)
                selectedView.setBackgroundColor(selectedColor);
            this.selectedColor = this.gridView.getResources().getColor(R.color.listcolor1);
            selectedView = v;
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        } catch (Exception exception) {
        }
    }

    /**
     * Clears the visible highlight but keeps selectedView, so the next selection repaints that
     * view once more.
     */
    public final void onNothingSelected(AdapterView adapterview) {
        if (selectedView != null)
            selectedView.setBackgroundColor(selectedColor);
    }
}
