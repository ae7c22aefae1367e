/*
 * Shows a long toast for a WebView load error. ContentWebViewClient creates it with the error
 * description and posts it, and the toast reaches the activity through the client's view.
 */
package unnamed;

import android.widget.Toast;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

final class ErrorToastRunnable implements Runnable {
    private ContentWebViewClient client;
    private String message;

    ErrorToastRunnable(ContentWebViewClient client, String message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public final void run() {
        // The message is the "wrong" string followed by the
        // WebView's error description.
        Toast.makeText(ContentShowView.getActivity(this.client.view), ContentShowView.getActivity(this.client.view).getString(R.string.wrong) + ": " + this.message, Toast.LENGTH_LONG).show();
    }
}
