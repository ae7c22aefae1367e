/*
 * Handler bound to the constructing thread's Looper; it passes every message to Handler's default
 * handleMessage, and it does not keep the gallery argument.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

public final class GalleryHandler extends Handler {
    public GalleryHandler(CListGalleryView gallery) {
        super();
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
