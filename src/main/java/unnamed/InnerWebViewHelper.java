/*
 * Has no state or behaviour; the constructor ignores its InnerWebView argument.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class InnerWebViewHelper {
    public InnerWebViewHelper(InnerWebView webView) {
    }
}
