package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

/**
 * Pairs a form entry key with its selected values, kept as a comma-terminated string such as
 * "3,7,".
 */
public final class SelectionState {
    public String key;
    public String selectedIds;

    public SelectionState(ActionView view, String key, String selectedIds) {
        this.key = key;
        this.selectedIds = selectedIds;
    }
}
