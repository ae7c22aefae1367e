/*
 * Handles a tap on a module cell by choosing one of its actions and passing it to ActionLauncher
 * along with the page's context.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

public final class ModuleClickListener implements View.OnClickListener {
   private ModulePageLayout layout;
   private ModuleCell item;

   public ModuleClickListener(ModulePageLayout layout, ModuleCell item) {
      this.layout = layout;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      if(this.item.actionItems != null && this.item.actionItems.size() > 0) {
         ActionItem action = this.item.actionItems.get(0);

         // prefer the action flagged as preferred, else the first one
         for(int i = 0; i < this.item.actionItems.size(); ++i) {
            if(this.item.actionItems.get(i).isDefault) {
               action = this.item.actionItems.get(i);
               break;
            }
         }

         // With several actions the cell is passed along inside a ClickTarget, while a single
         // action is launched with no target. For actions [A, B] with B marked default, B is
         // launched with the target.
         if(this.item.actionItems.size() > 1) {
            ClickTarget target = new ClickTarget(true, null, this.item);
            ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), action, target);
            return;
         }

         // A cell with no actions, or whose only action is null, does nothing.
         if(this.item.actionItems.size() == 1 && action != null) {
            ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), action, null);
            return;
         }
      }

   }
}
