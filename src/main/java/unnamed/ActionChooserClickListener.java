/*
 * Handles a tap in the action chooser dialog by starting the chosen ActionItem with the stored
 * activity and click target.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

final class ActionChooserClickListener implements DialogInterface.OnClickListener {
    ActionChooserClickListener(CharSequence[] items, Activity activity,
            ArrayList choices, ClickTarget target) {
        this.items = items;
        this.activity = activity;
        this.choices = choices;
        this.callback = target;
    }

    private CharSequence[] items;
    private Activity activity;
    private ArrayList choices;
    private ClickTarget callback;

    /**
     * With four items, taps on 0 to 2 start choices 0 to 2, and a tap on 3 does nothing; each
     * entry of choices is cast to ActionItem.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // the last entry does not start an action
        if (which < this.items.length - 1) {
            // choices is indexed by which, so it needs an entry for every item position except the
            // last.
            ActionLauncher.startAction(this.activity,
                    (ActionItem) this.choices.get(which), this.callback);
        }
    }
}
