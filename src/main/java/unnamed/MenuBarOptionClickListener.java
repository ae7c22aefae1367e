/*
 * Options row handler: closes the menu bar, then opens the activity's options menu.
 */
package unnamed;

import android.view.View;

final class MenuBarOptionClickListener implements View.OnClickListener {

    private MenuBarAdapter adapter;

    MenuBarOptionClickListener(MenuBarAdapter a) {
        this.adapter = a;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.menuBar.toggle();
        this.adapter.activity.openOptionsMenu();
    }
}
