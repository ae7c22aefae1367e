package unnamed;

import android.widget.Toast;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

/**
 * Posted by CatalogSpinnerListener through the view's handler. It shows the server's failure
 * message as a long toast on the view's activity.
 */
final class ShowToastRunnable implements Runnable {
    private CatalogSpinnerListener owner;
    private String message;

    ShowToastRunnable(CatalogSpinnerListener listener, String message) {
        this.owner = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(ActionView.getActivity(this.owner.view), this.message, Toast.LENGTH_LONG).show();
    }
}
