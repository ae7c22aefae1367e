package unnamed;

import android.widget.CompoundButton;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

/**
 * Keeps the view's per-key selection strings in step with checkboxes. Each checkbox carries its
 * ChoiceItem as its tag, and that item's value is added to or removed from the SelectionState
 * whose key matches this form entry.
 */
public final class TagCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private ActionView view;
    private FormItem entry;

    public TagCheckChangeListener(ActionView view, FormItem entry) {
        this.view = view;
        this.entry = entry;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The tag must be a ChoiceItem, or the cast throws.
        ChoiceItem item = (ChoiceItem) compoundButton.getTag();
        if (isChecked) {
            // The empty case starts the list with a new state holding just this value, such as
            // "3,". If the list already has entries but none matches this key, a check adds
            // nothing.
            if(ActionView.getSelectionStates(this.view) == null || ActionView.getSelectionStates(this.view).size() <= 0) {
                ActionView.getSelectionStates(this.view).add(new SelectionState(this.view, this.entry.key, item.value + ","));
            } else {
                for (int i = 0; i < ActionView.getSelectionStates(this.view).size(); ++i) {
                    // A value already present in the string is not appended a second time; 3 is
                    // not present in "13,".
                    if (((SelectionState) ActionView.getSelectionStates(this.view).get(i)).key.equals(this.entry.key) && ("," + ((SelectionState) ActionView.getSelectionStates(this.view).get(i)).selectedIds).indexOf("," + item.value + ",") < 0) {
                        SelectionState selectionState = (SelectionState) ActionView.getSelectionStates(this.view).get(i);
                        selectionState.selectedIds = selectionState.selectedIds + (item.value + ",");
                    }
                }
            }
        } else {
            // Every state whose key matches and whose string contains the value anywhere goes
            // through the comma-bounded replace, so only whole values are removed.
            for (int i = 0; i < ActionView.getSelectionStates(this.view).size(); ++i) {
                if (((SelectionState) ActionView.getSelectionStates(this.view).get(i)).key.equals(this.entry.key)
                        && ((SelectionState) ActionView.getSelectionStates(this.view).get(i)).selectedIds.indexOf(item.value) >= 0) {
                    SelectionState selectionState = (SelectionState) ActionView.getSelectionStates(this.view).get(i);
                    // Unchecking 3 turns "3,7," into "7,", and "13,3," into "13,".
                    selectionState.selectedIds = ("," + selectionState.selectedIds).replace("," + item.value + ",", ",").substring(1);
                }
            }
        }
    }
}
