/*
 * Click handler for the image viewer menu's home entry; it brings the main activity back to the
 * front using the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.main;

final class BackHomeClickListener implements View.OnClickListener {

    private ImageViewerMenuAdapter adapter;

    BackHomeClickListener(ImageViewerMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Together with CLEAR_TOP, SINGLE_TOP reuses the existing main instance instead of
        // recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
