/*
 * Posted to the page handler when a page load returns an unsuccessful status; it shows the options
 * dialog for that status on the UI thread.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

final class ListLoadPost implements Runnable
{
     private ListLoadTask task;
     private PageData result;

     ListLoadPost(ListLoadTask task, PageData result)
     {
          this.task = task;
          this.result = result;
     }

     @Override
     public final void run()
     {
          task.view.showOptionsDialog(WeiboDetailPageView.getActivity(task.view), result);
     }
}
