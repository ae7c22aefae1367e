/*
 * Clickable text span that starts its ActionItem through ActionLauncher from the detail page's
 * activity, passing null as the third argument.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

public final class WeiboDetailLinkSpan extends ClickableSpan {
    private WeiboDetailPageView pageView;
    private ActionItem item;

    public WeiboDetailLinkSpan(WeiboDetailPageView pageView, ActionItem item) {
        super();

        this.pageView = pageView;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.startAction(WeiboDetailPageView.getActivity(this.pageView), this.item, null);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Links draw without an underline in one fixed, fully opaque colour (alpha 255, RGB 61,
        // 174, 254), replacing the link colour set by the base call.
        ds.setUnderlineText(false);
        ds.setARGB(255, 61, 174, 254);
    }
}
