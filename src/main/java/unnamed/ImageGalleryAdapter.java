/*
 * Supplies one image view per category item for a Gallery widget, and makes each image a button
 * that reloads the gallery for that item. New views are plain ImageViews sized to the gallery's
 * image width and height. Recycled views are reused as they are, and the image and click listener
 * are set again on every call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

import java.util.ArrayList;

public final class ImageGalleryAdapter extends BaseAdapter {
	final CListGalleryView galleryView;
	private BaseActivity activity;
	
	ArrayList items;
	
	ImageGalleryAdapter(CListGalleryView galleryview,BaseActivity act) {
		galleryView=galleryview;
		items=CListGalleryView.getCategoryItems(galleryview);
		activity=act;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view=null;
		ImageView image=null;
		if (convertView==null) {
			CategoryItem cgitem=(CategoryItem)items.get(position);
			// A null item returns no view, before any ImageView is created.
			if (cgitem==null) return null;
			image=new ImageView(activity);
			image.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(galleryView),CListGalleryView.getImageHeight(galleryView)));
			image.setAdjustViewBounds(false);
			// The CENTER scale type shows the bitmap unscaled in the middle of the fixed-size
			// cell.
			image.setScaleType(ImageView.ScaleType.CENTER);
			view=image;
		} else {
			view=convertView;
			image=(ImageView)convertView;
		}
		CategoryItem item=(CategoryItem)items.get(position);
		activity.activityHelper.loadImage(activity,ApiClient.getImageUrl(activity,item.imgUrl,CListGalleryView.getImageWidth(galleryView),CListGalleryView.getImageHeight(galleryView)),image,activity.iconBitmap,0,0,null,0);
		image.setClickable(true);
		// A new listener is attached on every call, so a recycled view always reloads for the item
		// it now shows.
		image.setOnClickListener(new GalleryImageClickListener(this,item));
		return view;
	}

}
