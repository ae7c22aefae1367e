/*
 * Background loader for the detail page data. It uses the view's loading flag to block overlapping
 * runs, requests the detail page and stores the response on the view. On a failed status it posts
 * a dialog showing that status. On success it asks the view to update with the loaded post, then
 * clears the flag and the progress dialog. Any exception clears the flag and the dialog and posts
 * an error dialog.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

public final class HtmlLoadTask implements Runnable
{
     final WeiboDetailPageView view;

     public HtmlLoadTask(WeiboDetailPageView view)
     {
          this.view = view;
     }

     @Override
     public final void run()
     {
          // A run that starts while another is still loading returns at once, without a request.
          if (!WeiboDetailPageView.isLoading(view))
          {
               WeiboDetailPageView.setLoading(view, true);
               ApiClient.log("ZhuiDebug", "StartLoadingHtml");
               try
               {
                    // The response is stored on the view first, so the getData calls below read
                    // this response.
                    WeiboDetailPageView.setData(view, ApiClient.requestSpecialDetailPage(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getWeibo(view).zid, WeiboDetailPageView.getWeibo(view).actionId, "", WeiboDetailPageView.getWeibo(view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getWeibo(view), true));
                    ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                    if (!WeiboDetailPageView.getData(view).statusInfo.success)
                    {
                         PageData result = WeiboDetailPageView.getData(view).statusInfo;
                         WeiboDetailPageView.getHandler(view).post(new HtmlLoadPost(this, result));
                    }
                    else
                    {
                         // The flag is cleared only after the update request is made, so another
                         // load cannot start in between.
                         WeiboDetailPageView.requestUpdate(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getData(view).cObject.tweet);

                         WeiboDetailPageView.setLoading(view, false);
                         WeiboDetailPageView.getProgressDialog(view).dismiss();
                    }
               }
               catch (Exception e)
               {
                    e.printStackTrace();

                    // The flag is cleared before the error dialog is posted, so a retry from that
                    // dialog is not blocked.
                    WeiboDetailPageView.setLoading(view, false);
                    WeiboDetailPageView.getProgressDialog(view).dismiss();
                    WeiboDetailPageView.getHandler(view).post(new WeiboDetailErrorDialogRunnable(this, e));
               }
          }
     }
}
