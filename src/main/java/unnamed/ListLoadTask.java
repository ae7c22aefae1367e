/*
 * Background loader for the next page of the active list. It picks a page index by load state,
 * fetches the list through the stored more action and stores the result as the view's page state.
 * A failed status posts a dialog showing that status, and success posts ListUpdateTask to append
 * the items on the UI thread. The progress dialog is dismissed here on failure or on an exception,
 * and by the update task on success.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

public final class ListLoadTask implements Runnable
{
     final WeiboDetailPageView view;

     public ListLoadTask(WeiboDetailPageView view)
     {
          this.view = view;
     }

     @Override
     public final void run()
     {
          try
          {
               // For a load state other than 1 or 2, no request is made and the status check below
               // reads the previous page state.
               switch (WeiboDetailPageView.getLoadState(view))
               {
                    case 1:
                         WeiboDetailPageView.setPageState(view, ApiClient.loadList(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getMoreAction(view), WeiboDetailPageView.getForwardPageIndex(view), false));
                         break;
                    case 2:
                         WeiboDetailPageView.setPageState(view, ApiClient.loadList(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getMoreAction(view), WeiboDetailPageView.getCommentPageIndex(view), false));
                         break;
               }

               if (!WeiboDetailPageView.getPageState(view).status.success)
               {
                    PageData result = WeiboDetailPageView.getPageState(view).status;
                    WeiboDetailPageView.getHandler(view).post(new ListLoadPost(this, result));

                    WeiboDetailPageView.getProgressDialog(view).dismiss();
               }
               else
               {
                    // Appending is handed to the handler because adapter lists must change on the
                    // UI thread.
                    WeiboDetailPageView.getHandler(view).post(new ListUpdateTask(this));
               }
          }
          catch (Exception e)
          {
               e.printStackTrace();

               WeiboDetailPageView.getProgressDialog(view).dismiss();
          }
     }
}
