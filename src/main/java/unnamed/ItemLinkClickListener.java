package unnamed;

import android.view.View;

/**
 * An avatar click launches the user action of the tweet captured at bind time.
 */
final class ItemLinkClickListener implements View.OnClickListener
{
     private DetailBindTask outer;
     private WeiboPost item;

     ItemLinkClickListener(DetailBindTask outer, WeiboPost item)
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
