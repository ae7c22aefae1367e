/*
 * Home row handler: closes the menu bar, then returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.main;

final class MenuBarHomeClickListener implements View.OnClickListener {

    private MenuBarAdapter adapter;

    MenuBarHomeClickListener(MenuBarAdapter a) {
        this.adapter = a;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.menuBar.toggle();
        Intent intent = new Intent(this.adapter.activity,
                main.class);
        // setFlags replaces any earlier flags. CLEAR_TOP with SINGLE_TOP reuses an existing main
        // activity and finishes the activities above it instead of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.activity.startActivity(intent);
    }
}
