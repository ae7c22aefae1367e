/*
 * Auto-scrolls a gallery on its own thread. Each pass sleeps, reads the selected position, steps
 * one item, and flips the direction flag at an end. The enabled flag and the gallery belong to the
 * shared IndicatorGalleryLayout, and items is used only for its size.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

import java.util.ArrayList;

public final class PagedGalleryScrollRunnable implements Runnable {
    private ArrayList<ModuleCell> items;
    private IndicatorGalleryLayout spinnerHandler;

    public PagedGalleryScrollRunnable(ModulePageLayout layout, IndicatorGalleryLayout spinnerHandler, ArrayList<ModuleCell> items) {
        this.spinnerHandler = spinnerHandler;
        this.items = items;
    }

    // Every 3 seconds steps the gallery one item, reversing direction at either end.
    @Override // java.lang.Runnable
    public final void run() {
        // Loops until the thread is interrupted.
        while (true) {
            try {
                // An interrupt during the sleep is the only way out of the loop; it prints the
                // stack trace and returns.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            // The position is read on this worker thread on every pass and decides only the end
            // check, not which way to scroll.
            int curindex = this.spinnerHandler.gallery.getSelectedItemPosition();
            // enabled serves as the direction flag: true steps backward, false steps forward.
            if (this.spinnerHandler.enabled) {
                this.spinnerHandler.gallery.scrollToPrevious();
                // curindex is read before scrolling, so the flag flips on the step that starts at
                // either end. For example, with 5 items the flip happens when stepping from index
                // 4.
                if (curindex <= 0) {
                    this.spinnerHandler.enabled = !this.spinnerHandler.enabled;
                }
            } else {
                this.spinnerHandler.gallery.scrollToNext();
                // Forward with 5 items: at positions 0 to 3 the gallery only steps, and at 4 the
                // flag turns true, so later passes step backward.
                if (curindex >= this.items.size() - 1) {
                    this.spinnerHandler.enabled = !this.spinnerHandler.enabled;
                }
            }
        }
    }
}
