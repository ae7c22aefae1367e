/*
 * Maps a chosen index in a status options dialog to one of the page's ActionItems or to a reload.
 * Actions are launched from the stored context. A retry starts the view's load task on a new
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

/**
 * Handles a pick from a status options list in which actions come first and a retry entry may
 * follow.
 */
public final class WeiboDetailOptionClickListener implements DialogInterface.OnClickListener
{
     private WeiboDetailPageView view;
     /**
      * Its action list fixes which indexes launch actions, and its noRetry flag says whether the
      * next index retries.
      */
     private PageData result;
     private Context context;
     private CharSequence[] sequences;

     public WeiboDetailOptionClickListener(WeiboDetailPageView view, PageData result, Context context, CharSequence[] sequences)
     {
          this.view = view;
          this.result = result;
          this.context = context;
          this.sequences = sequences;
     }

     @Override
     public final void onClick(DialogInterface di, int i)
     {
          // With 2 actions, indexes 0 and 1 launch an action. Index 2 retries only when noRetry is
          // false. Any other index does nothing.
          if (i < result.actions.size())
          {
               // No extra data is passed with the action, only the chosen ActionItem.
               ActionLauncher.startActionFromContext(context, result.actions.get(i), null);
          }
          else if (i == result.actions.size() && !result.noRetry)
          {
               // The load task runs on a fresh thread each time, so picking retry twice starts two
               // loads.
               new Thread(WeiboDetailPageView.getLoadTask(view)).start();
          }
          else
          {
               CharSequence[] sequences = this.sequences;
          }
     }
}
