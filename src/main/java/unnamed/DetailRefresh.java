/*
 * Reload hook for the detail page: a reload request restarts page loading, passing the page's own
 * activity.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

public final class DetailRefresh implements ReloadListener
{
     private WeiboDetailPageView view;

     public DetailRefresh(WeiboDetailPageView view)
     {
          this.view = view;
     }

     @Override
     public final void reload()
     {
          WeiboDetailPageView.startLoading(view, WeiboDetailPageView.getActivity(view));
     }
}
