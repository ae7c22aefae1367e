/*
 * Runs on a worker thread to fetch one page of gallery data through ApiClient.loadList and stores
 * the result on the gallery. It then dismisses the progress dialog. A successful result goes to
 * showResult. A failed status or a thrown exception is posted to the gallery's handler as a status
 * or error runnable, so dialogs are shown from that handler rather than from the worker thread.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

public final class GalleryFetchTask implements Runnable {

    final CListGalleryView gallery;

    public GalleryFetchTask(CListGalleryView gallery2) {
        this.gallery = gallery2;
    }

    @Override
    public final void run() {
        // Busy is set before the request. A failed status and the exception path clear it here,
        // and the success path leaves it to the loader.
        CListGalleryView.setLoading(this.gallery, true);
        try {
            // The result is stored on the gallery before its status is checked, because the status
            // runnable and the loader read it back from there. The request uses the gallery's
            // current page index.
            CListGalleryView.setResult(this.gallery,
                    ApiClient.loadList(CListGalleryView.getActivity(this.gallery),
                            CListGalleryView.getRequest(this.gallery), "", CListGalleryView.getPageIndex(this.gallery), 0,
                            CListGalleryView.getRequestParams(this.gallery)));
            // An exception from loadList skips this line, so the first-load flag stays set until a
            // fetch returns.
            CListGalleryView.setFirstLoad(this.gallery, false);
            CListGalleryView.getProgressDialog(this.gallery).dismiss();
            // A result whose statusInfo.success is false is treated as failed even though loadList
            // returned normally.
            if (!CListGalleryView.getResult(this.gallery).statusInfo.success) {
                CListGalleryView.setLoading(this.gallery, false);
                PageData info = CListGalleryView.getResult(this.gallery).statusInfo;
                String message = CListGalleryView.getResult(this.gallery).statusInfo.message;
                this.gallery.handler.post(new GalleryStatusRunnable(
                        this, info, message));
            } else {
                // On success the loading flag is still true here. The loader that displays the
                // result clears it.
                CListGalleryView.showResult(this.gallery);
            }
        } catch (Exception e) {
            // The dialog is dismissed and the flag cleared before the error is posted, so pressing
            // retry can start a new fetch.
            CListGalleryView.getProgressDialog(this.gallery).dismiss();
            CListGalleryView.setLoading(this.gallery, false);
            this.gallery.handler.post(new ErrorDialogRunnable(
                    this, e));
        }
    }
}
