/*
 * Handles a tap on a gallery category image by reloading the gallery from page 1 for that item. It
 * resets the paging and refresh state, builds and shows a new cancelable spinner dialog, then
 * starts the gallery's load task on a background thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {

	private ImageGalleryAdapter adapter;
	private CategoryItem item;
	GalleryImageClickListener(ImageGalleryAdapter adapter, CategoryItem item) {
		this.adapter=adapter;
		this.item=item;
	}

	@Override
	public final void onClick(View v) {
		CListGalleryView.setPage(adapter.galleryView,1);
		// The tapped item's action parameter replaces the one on the gallery's shared request
		// before the load task reads it.
		CListGalleryView.getRequest(adapter.galleryView).actionParam=item.actionParam;
		CListGalleryView.setRefresh(adapter.galleryView,true);
		CListGalleryView.setProgressDialog(adapter.galleryView,new ProgressDialog(v.getContext()));
		CListGalleryView.getProgressDialog(adapter.galleryView).setProgressStyle(ProgressDialog.STYLE_SPINNER);
		CListGalleryView.getProgressDialog(adapter.galleryView).setMessage(v.getContext().getString(R.string.loadingstring1));
		CListGalleryView.getProgressDialog(adapter.galleryView).setCancelable(true);
		CListGalleryView.getProgressDialog(adapter.galleryView).setCanceledOnTouchOutside(true);
		CListGalleryView.getProgressDialog(adapter.galleryView).show();
		new Thread(CListGalleryView.getLoadTask(adapter.galleryView)).start();
	}

}
