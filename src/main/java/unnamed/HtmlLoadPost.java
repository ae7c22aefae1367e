/*
 * Posted to the page handler when a detail load returns an unsuccessful status; it shows the
 * options dialog for that status on the UI thread.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

final class HtmlLoadPost implements Runnable
{
     private HtmlLoadTask outer;
     private PageData result;

     HtmlLoadPost(HtmlLoadTask outer, PageData result)
     {
          this.outer = outer;
          this.result = result;
     }

     @Override
     public final void run()
     {
          outer.view.showOptionsDialog(WeiboDetailPageView.getActivity(outer.view), result);
     }
}
