/*
 * Click handler that opens or closes the menu bar by calling its toggle method.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {

    private BaseMenuBar menuBar;

    public MenuBarClickListener(BaseMenuBar menubar) {
        this.menuBar = menubar;
    }

    @Override
    public final void onClick(View v) {
        this.menuBar.toggle();
    }
}
