/*
 * Click listener that holds only the menu bar adapter. The activity and label are read from the
 * adapter at tap time, so later changes to either are what the new task receives.
 */
package unnamed;

import android.view.View;

/**
 * Each tap builds a new ImageSaveTask for the adapter's activity and label and executes it.
 */
final class ImageSaveClickListener implements View.OnClickListener {
    private MenuBarAdapter parent;

    ImageSaveClickListener(final MenuBarAdapter menuBarAdapter) {
        this.parent = menuBarAdapter;
    }

    @Override
    public final void onClick(final View view) {
        new ImageSaveTask(this.parent.activity, this.parent.label).execute();
    }
}
