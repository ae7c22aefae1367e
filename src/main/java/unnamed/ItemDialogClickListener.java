/*
 * Handles a choice in a list dialog for a page result whose items are laid out as the result's
 * actions, then an optional retry entry, then a final entry that closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    private ActionView view;
    private PageData result;
    private CharSequence[] items;

    public ItemDialogClickListener(ActionView view, PageData result, CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With 2 actions and noRetry false in a 4-item list, indexes 0 and 1 start actions, 2
        // retries and 3 finishes. With noRetry true in a 3-item list, index 2 skips the retry
        // branch and finishes.
        if (which < this.result.actions.size()) {
            ActionLauncher.startAction(ActionView.getActivity(this.view), this.result.actions.get(which), null);
        } else if (which == this.result.actions.size() && !this.result.noRetry) {
            ActionView.getProgressDialog(this.view).show();
            (new Thread(ActionView.getLoadRunnable(this.view))).start();
        } else if (which == this.items.length - 1) {
            ActionView.getActivity(this.view).finish();
        }

    }
}
