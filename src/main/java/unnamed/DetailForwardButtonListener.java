/*
 * Click listener that opens the forward action of a bound detail. It reads the activity and data
 * from its DetailBindTask only when tapped and passes null as the launcher's last argument.
 */
package unnamed;

import android.view.View;

final class DetailForwardButtonListener implements View.OnClickListener
{
     private DetailBindTask outer;

     DetailForwardButtonListener(DetailBindTask outer)
     {
          this.outer = outer;
     }

     @Override
     public final void onClick(View view)
     {
          // Launches the detail's forward action. It is attached only when that action exists.
          ActionLauncher.startAction(outer.activity, outer.data.forward, null);
     }
}
