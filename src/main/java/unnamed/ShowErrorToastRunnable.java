package unnamed;

import android.widget.Toast;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

/**
 * Posted by CatalogSpinnerListener through the view's handler. It shows the caught exception's
 * message as a long toast on the view's activity.
 */
final class ShowErrorToastRunnable implements Runnable {
    private CatalogSpinnerListener owner;
    private Exception error;

    ShowErrorToastRunnable(CatalogSpinnerListener owner, Exception e) {
        this.owner = owner;
        this.error = e;
    }

    @Override
    public final void run() {
        Toast.makeText(ActionView.getActivity(this.owner.view), this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
