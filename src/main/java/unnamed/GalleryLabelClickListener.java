/*
 * Click listener for one label of a gallery view. It holds the label's ActionItem and the adapter,
 * and reaches the gallery through the adapter on each tap.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

final class GalleryLabelClickListener implements View.OnClickListener {
	private ActionItem label;
	private LabelListAdapter adapter;
	GalleryLabelClickListener(LabelListAdapter adapter,ActionItem label) {
		this.adapter=adapter;
		this.label=label;
	}

	@Override
	public final void onClick(View v) {
		// The selection must be set before reload so the reload uses this label's action.
		CListGalleryView.selectLabel(adapter.galleryView,label);
		CListGalleryView.reload(adapter.galleryView);
	}

}
