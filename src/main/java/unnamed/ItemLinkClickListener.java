/*
 * Click handler that starts the user action of the post it was created for, using the bound task's
 * activity.
 */
package unnamed;

import android.view.View;

final class ItemLinkClickListener implements View.OnClickListener
{
     private DetailBindTask task;
     private WeiboPost item;

     ItemLinkClickListener(DetailBindTask task, WeiboPost item)
     {
          this.task = task;
          this.item = item;
     }

     @Override
     public final void onClick(View view)
     {
          ActionLauncher.startAction(task.activity, item.user.action, null);
     }
}
