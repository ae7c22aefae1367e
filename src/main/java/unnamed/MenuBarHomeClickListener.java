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
        // Closes the menu first, then returns to main, reusing a running instance and clearing
        // activities above it.
        this.adapter.menuBar.toggle();
        Intent intent = new Intent(this.adapter.activity,
                main.class);
        // FLAG_ACTIVITY_CLEAR_TOP, then FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        this.adapter.activity.startActivity(intent);
    }
}
