/*
 * Turns a tap on a gallery cell into one action launch. The position indexes the gallery's item
 * list, one action is chosen from that item, and ActionLauncher.startAction runs it on the
 * gallery's activity with no target. The item list is fetched from the gallery at every check, so
 * it reflects the list as it is when the tap happens.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

public final class CListGalleryItemClickListener implements AdapterView.OnItemClickListener {

    private CListGalleryView gallery;

    public CListGalleryItemClickListener(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos,
            long id) {
        // Clicks on positions past the end of the gallery's item list are ignored.
        if (CListGalleryView.getListItems(this.gallery).size() > 0
                && CListGalleryView.getListItems(this.gallery).size() > pos) {
            ListItem item = (ListItem) CListGalleryView.getListItems(this.gallery)
                    .get(pos);
            if (item.actions == null || item.actions.size() <= 0) {
                return;
            }
            // The first action is the fallback. The first entry flagged isDefault overrides it.
            // Items with no actions do nothing.
            ActionItem action = item.actions.get(0);
            // Example: with actions [A, B flagged, C flagged], B is launched; with none flagged, A
            // is launched.
            for (int i = 0; i < item.actions.size(); i++) {
                if (item.actions.get(i).isDefault) {
                    action = item.actions.get(i);
                    break;
                }
            }
            if (action != null) {
                ActionLauncher.startAction(CListGalleryView.getActivity(this.gallery),
                        action, null);
            }
        }
    }
}
