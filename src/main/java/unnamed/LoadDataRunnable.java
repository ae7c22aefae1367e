/*
 * Loads the action's page data off the UI thread; callers start it on a new Thread. UI work is
 * posted back through the view's handler.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

public final class LoadDataRunnable implements Runnable {
    final ActionView view;

    public LoadDataRunnable(ActionView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // The request uses the current action item's zid, actionId, sourceId and actionParam,
            // and passes the item itself with a false flag.
            ActionView.setPageData(this.view, ApiClient.requestAction(ActionView.getActivity(this.view), ActionView.getActionItem(this.view).zid,
                    ActionView.getActionItem(this.view).actionId, ActionView.getActionItem(this.view).sourceId, ActionView.getActionItem(this.view).actionParam,
                    ActionView.getActionItem(this.view), false));
            ActionView.getProgressDialog(this.view).dismiss();
            // A response that reports failure is handed to ShowResultRunnable on the handler.
            // Otherwise the view is refreshed and marked loaded here.
            if (!ActionView.getFormData(this.view).statusInfo.success) {
                PageData result = ActionView.getFormData(this.view).statusInfo;
                this.view.handler.post(new ShowResultRunnable(this, result));
            } else {
                ActionView.refreshView(this.view);
                ActionView.setLoaded(this.view, true);
            }
        } catch (Exception e) {
            // The progress dialog is dismissed on both the success and exception paths, so a retry
            // can show it again.
            ActionView.getProgressDialog(this.view).dismiss();
            this.view.handler.post(new ShowErrorDialogRunnable(this, e));
        }

    }
}
