package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted to the gallery's handler to show a failed fetch status in the gallery's activity.
 */
final class ShowResultRunnable2 implements Runnable {

    private GalleryFetchTask outer;
    private PageData info;
    private String text;

    ShowResultRunnable2(GalleryFetchTask task, PageData info2, String s) {
        this.outer = task;
        this.info = info2;
        this.text = s;
    }

    @Override
    public final void run() {
        this.outer.gallery.showStatus(CListGalleryView.getActivity(this.outer.gallery), this.info);
        ArrayList menu = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.text);
        menu.add(map);
    }
}
