/*
 * Handles a choice in the commodity page's option dialog. Actions start through
 * ActionLauncher.startActionFromContext with the stored context. The load-more row starts the page
 * view's load task on a new Thread, so loading runs off the UI thread and each tap creates a new
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

public final class CommodityDetailOptionClickListener implements DialogInterface.OnClickListener {
    private CommodityDetailPageView pageView;
    private PageData dialogData;
    private Context context;
    private CharSequence[] items;

    public CommodityDetailOptionClickListener(CommodityDetailPageView pageView, PageData pageData, Context context, CharSequence[] items) {
        this.pageView = pageView;
        this.dialogData = pageData;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Rows map by index. Rows below actionItems.size() launch that action. The row just after
        // them loads more on a new thread until allLoaded. Any other row does nothing.
        if (i < this.dialogData.actions.size()) {
            ActionItem item = dialogData.actions.get(i);
            ActionLauncher.startActionFromContext(this.context, item, null);
        } else if (i == this.dialogData.actions.size() && !this.dialogData.noRetry) {
            new Thread(CommodityDetailPageView.getLoadTask(this.pageView)).start();
        } else {
            CharSequence[] items = this.items;
        }
    }
}
