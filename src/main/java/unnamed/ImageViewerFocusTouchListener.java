/*
 * Touch handler for the image viewer's content: any touch hides the menu bar, and presses and
 * releases give the touched view focus if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.menuBar.hide();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            {
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                break;
            }
        }

        // Returning false lets the view still handle the touch itself.
        return false;
    }
}
