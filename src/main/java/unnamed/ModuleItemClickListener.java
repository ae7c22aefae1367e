/*
 * Handles a tap on a row of an adapter view. It looks up the ModuleCell at that position in the
 * shared list, chooses that cell's default or first action and launches it through ActionLauncher
 * with the page's context.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
   private ModulePageLayout layout;
   private ArrayList list;

   public ModuleItemClickListener(ModulePageLayout layout, ArrayList list) {
      this.layout = layout;
      this.list = list;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // The list must hold ModuleCell objects in the same order as the adapter's rows, or the cast
      // or the index lookup fails.
      if(((ModuleCell)this.list.get(position)).actionItems != null && ((ModuleCell)this.list.get(position)).actionItems.size() > 0) {
         ModuleCell cell = (ModuleCell)this.list.get(position);
         ActionItem action = cell.actionItems.get(0);

         // prefer the action flagged as preferred, else the first one
         for(int i = 0; i < cell.actionItems.size(); ++i) {
            if(cell.actionItems.get(i).isDefault) {
               action = cell.actionItems.get(i);
               break;
            }
         }

         // More than one action passes the cell inside a ClickTarget, and exactly one action
         // passes no target. A null or empty action list, or a null single action, launches
         // nothing.
         if(cell.actionItems.size() > 1) {
            ClickTarget target = new ClickTarget(true, null, cell);
            ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), action, target);
            return;
         }

         if(cell.actionItems.size() == 1 && action != null) {
            ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), action, null);
            return;
         }
      }

   }
}
