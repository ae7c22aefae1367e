/*
 * Click handler for a quoted post's author name; it starts that author's user action with the
 * bound task's activity.
 */
package unnamed;

import android.view.View;

final class OriginalTitleClickListener implements View.OnClickListener
{
     private DetailBindTask outer;
     private WeiboPost item;

     OriginalTitleClickListener(DetailBindTask outer, WeiboPost item)
     {
          this.outer = outer;
          this.item = item;
     }

     @Override
     public final void onClick(View view)
     {
          ActionLauncher.startAction(outer.activity, item.user.action, null);
     }
}
