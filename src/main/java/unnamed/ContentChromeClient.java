package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class ContentChromeClient extends WebChromeClientWrapper {
    private ContentShowView view;

    public ContentChromeClient(ContentShowView view, WebChromeClient chromeClient) {
        super(chromeClient);
        this.view = view;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // A page's JavaScript alert is shown as a native dialog that cannot be cancelled and has
        // only a close button, which confirms the alert so the page's script goes on.
        AlertDialog.Builder builder = new AlertDialog.Builder(ContentShowView.getActivity(this.view)).setTitle(R.string.prompt).setMessage(message).setNegativeButton(R.string.close, new ContentAlertConfirmListener(this, jsResult));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Returning true tells WebView the alert was handled here, so it shows no dialog of its
        // own.
        return true;
    }
}
