/*
 * Reload click handler. It shows the detail page's progress dialog, then runs the page's refresh
 * task on a new thread, so each click starts another thread.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

final class WeiboDetailReloadListener implements View.OnClickListener {
    private CommentForwardAdapter holder;

    WeiboDetailReloadListener(CommentForwardAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        WeiboDetailPageView.getProgressDialog(this.holder.detailView).show();
        new Thread(WeiboDetailPageView.getRefreshTask(this.holder.detailView)).start();
    }
}
