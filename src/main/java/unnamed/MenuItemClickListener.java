/*
 * Forwards a click on a menu bar entry to the menu bar's listener through onMenuClick. When the
 * menu bar has no listener set, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.BaseMenuBar;

final class MenuItemClickListener implements View.OnClickListener {
    private MenuBarAdapter parent;

    MenuItemClickListener(final MenuBarAdapter menuBarAdapter) {
        this.parent = menuBarAdapter;
    }

    @Override
    public final void onClick(final View v) {
        if (BaseMenuBar.getMenuListener(this.parent.menuBar) != null) {
            BaseMenuBar.getMenuListener(this.parent.menuBar).onMenuClick();
        }
    }
}
