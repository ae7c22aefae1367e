/*
 * Click handler for one menu bar entry; it launches the entry's action from the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

final class MenuBarActionClickListener implements View.OnClickListener {
    private MenuBarAdapter parent;
    private ActionItem item;

    MenuBarActionClickListener(final MenuBarAdapter menuBarAdapter, final ActionItem actionItem) {
        this.parent = menuBarAdapter;
        this.item = actionItem;
    }

    @Override
    public final void onClick(final View v) {
        // Hides the menu bar first, then starts the bound action with no extra argument.
        this.parent.menuBar.hideMenu();
        // Because hideMenu runs first, the menu is already closed when the action starts, or if
        // starting it throws.
        ActionLauncher.startAction(this.parent.activity, this.item, null);
    }
}
