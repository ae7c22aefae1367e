/*
 * Completion callback that passes the WeiboDetailPageView's stored data to its activity's
 * showHtmlInfo when onComplete is called.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

public final class WeiboDetailCallback implements CompleteCallback {
    private WeiboDetailPageView pageView;
    
    public WeiboDetailCallback(WeiboDetailPageView pageView) {
        this.pageView = pageView;
    }
    
    @Override
    public final void onComplete() {
        WeiboDetailPageView.getActivity(this.pageView).showHtmlInfo(WeiboDetailPageView.getData(this.pageView));
    }
}
