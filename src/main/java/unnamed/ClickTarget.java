/*
 * Carries a validity flag, a channel item and a module cell together; the click listeners build
 * one that holds only the cell when that cell has several actions.
 */
package unnamed;

import java.io.Serializable;

public final class ClickTarget implements Serializable {
   private static final long serialVersionUID = 4706805996733407401L;
   public boolean valid = false;
   public ChannelItem target = null;
   public ModuleCell module = null;

   public ClickTarget(boolean valid, ChannelItem target, ModuleCell module) {
      this.valid = valid;
      this.target = target;
      this.module = module;
   }
}
