/*
 * Builds the form and its action buttons inside the ActionView, then sets the activity title and
 * marks the view loaded. When the form data's mode is 0, it adds one row per form item and lays
 * them out, then adds a horizontal panel with one button per action. Any other mode hands the
 * whole form to addFormRows. The runnable reads everything through ActionView's static accessors,
 * so the form data must already be set before it runs.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ActionView;

import java.util.ArrayList;

public final class BuildButtonsRunnable implements Runnable {
    final ActionView view;

    public BuildButtonsRunnable(ActionView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (ActionView.getFormData(this.view).mode == 0) {
            int size = ActionView.getFormData(this.view).formItems.size();

            for (int i = 0; i < size; ++i) {
                try {
                    // The index i is passed along with the item, and a row whose creation throws
                    // is skipped while the loop goes on to the next item.
                    ActionView.addFormRow(this.view, ActionView.getContainer(this.view), (FormItem) ActionView.getFormData(this.view).formItems.get(i), i);
                } catch (Exception e) {

                }
            }

            ActionView.layoutForm(this.view);
            LinearLayout _actionPanel = new LinearLayout(ActionView.getActivity(this.view));
            // -1 and -2 are the standard LayoutParams values MATCH_PARENT and WRAP_CONTENT, so the
            // panel fills the width while each button keeps its own size.
            _actionPanel.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            _actionPanel.setOrientation(LinearLayout.HORIZONTAL);
            _actionPanel.setGravity(53);
            Button button;
            if (ActionView.getFormData(this.view).actions != null && ActionView.getFormData(this.view).actions.size() > 0) {
                for (int i = 0; i < ActionView.getFormData(this.view).actions.size(); ++i) {
                    button = new Button(ActionView.getActivity(this.view));
                    button.setBackgroundResource(R.drawable.detail_button);
                    button.setTextColor(this.view.getResources().getColor(R.color.btncolor));
                    button.setText(((ActionItem) ActionView.getFormData(this.view).actions.get(i)).title);
                    ActionItem actionItem = (ActionItem) ActionView.getFormData(this.view).actions.get(i);
                    // Each listener captures the action item and the shared formItems list when
                    // the button is built, and reads the field values only when the button is
                    // clicked.
                    ArrayList entries = ActionView.getFormData(this.view).formItems;

                    button.setOnClickListener(new ButtonClickListener(this, actionItem, entries));

                    _actionPanel.addView(button, new LinearLayout.LayoutParams(-2, -2));
                    // Removing the panel before adding it again keeps a view that already has a
                    // parent from being added twice, which Android rejects on the second action.
                    ActionView.getContainer(this.view).removeView(_actionPanel);
                    ActionView.getContainer(this.view).addView(_actionPanel, new LinearLayout.LayoutParams(-1, -2));
                }
            }
        } else {
            ActionView.addFormRows(this.view, ActionView.getContainer(this.view), ActionView.getFormData(this.view));
        }

        ActionView.getActivity(this.view).showTitleAndList(ActionView.getFormData(this.view).title, null);
        ActionView.setLoaded(this.view, true);
        // A stored pending result is delivered to onActivityResult only after the rows exist, and
        // the flag is then cleared so the result is not delivered twice.
        if (ActionView.isPending(this.view)) {
            this.view.onActivityResult(ActionView.getRequestCode(this.view),
                    ActionView.getResultCode(this.view), ActionView.getResultData(this.view));
            ActionView.setPendingFlag(this.view, false);
        }
    }
}
