/*
 * Click handler for the detail page's comment button: it starts the action stored in the bound
 * detail's comment field, using the task's activity.
 */
package unnamed;

import android.view.View;

final class CommentButtonListener implements View.OnClickListener
{
     private DetailBindTask outer;

     CommentButtonListener(DetailBindTask outer)
     {
          this.outer = outer;
     }

     @Override
     public final void onClick(View view)
     {
          ActionLauncher.startAction(outer.activity, outer.data.comment, null);
     }
}
