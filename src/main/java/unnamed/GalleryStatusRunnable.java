/*
 * Runs on the thread of the handler it is posted to. It asks the fetch task's gallery to show the
 * failed page's status in the gallery's activity.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted to the gallery's handler to show a failed fetch status in the gallery's activity.
 */
final class GalleryStatusRunnable implements Runnable {

    /**
     * The fields are set once in the constructor and only read in run.
     */
    private GalleryFetchTask task;
    private PageData info;
    private String text;

    GalleryStatusRunnable(GalleryFetchTask task, PageData info, String text) {
        this.task = task;
        this.info = info;
        this.text = text;
    }

    @Override
    public final void run() {
        this.task.gallery.showStatus(CListGalleryView.getActivity(this.task.gallery), this.info);
        ArrayList menu = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.text);
        menu.add(map);
    }
}
