/*
 * Supplies row views for a gallery's list items and picks one of two row layouts for each item.
 * Items whose extra type is 1 get a shop row with an image, a title, a promotion price and a
 * struck-through original price. Every other item gets a photo row with an image, a title and a
 * comment. The item list is taken from the gallery view when the adapter is built. Each row type
 * keeps its child views in a tag holder, so recycled views skip the lookups. Images load through
 * the activity helper, sized from the gallery's image width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryItemAdapter extends BaseAdapter {

	private CListGalleryView galleryView;
	private BaseActivity activity;
	private LayoutInflater inflater;
	
	/**
	 * Package-visible list of ListItem rows, read by position in getCount, getItem and getView.
	 */
	ArrayList items;
	
	GalleryItemAdapter(CListGalleryView galleryview,BaseActivity act) {
		galleryView=galleryview;
		items=CListGalleryView.getListItems(galleryview);
		activity=act;
		inflater=(LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int arg0) {
		return items.get(arg0);
	}

	public final long getItemId(int arg0) {
		// Row ids are just positions, so an id changes when items are inserted or removed before
		// it.
		return arg0;
	}

	public final View getView(int arg0, View arg1, ViewGroup arg2) {
		View view=null;
		ListItem item=(ListItem)items.get(arg0);
	
		//处理店铺轮播列表
		boolean done=false;
		// An item with no extra, or with extra type 0, uses the photo row. A nonzero type other
		// than 1, for example 2, also ends there, because done stays false.
		if (item.extra!=null && item.extra.type!=0) {
			if (item.extra.type==1) {
				//商铺列表
				ShopItemHolder holder=null;
				// A convert view is reused only if its tag is already a ShopItemHolder. A recycled
				// photo row carries a PhotoItemHolder, so a new shop layout is inflated instead.
				if (arg1==null || arg1.getTag()==null || !(arg1.getTag() instanceof ShopItemHolder)) {
					holder=new ShopItemHolder(this,(byte) 0);
					view=inflater.inflate(R.layout.listitemgallery_shop, null);
					holder.image=(ImageView)view.findViewById(R.id.galleryimg);
					holder.title=(TextView)view.findViewById(R.id.title);
					holder.promotionPrice=(TextView)view.findViewById(R.id.PromotionPrice);
					holder.originalPrice=(TextView)view.findViewById(R.id.OriginalPrice);
					// The title width is fixed at three fifths of the screen width; for example, a
					// 1080 px screen gives 648 px.
					holder.title.getLayoutParams().width=activity.screenWidth*3/5;
					view.setTag(holder);
				} else {
					view=arg1;
					holder=(ShopItemHolder)arg1.getTag();
				}
				// Each shop string must be non-null. An empty string hides its view with GONE, so
				// the view takes no space.
				if (!item.extra.shop.imageUrl.equals("")) {
					holder.image.setVisibility(View.VISIBLE);
					holder.image.getLayoutParams().width=CListGalleryView.getImageWidth(galleryView);
					holder.image.getLayoutParams().height=CListGalleryView.getImageWidth(galleryView);
					// Shop images are requested as squares of the gallery image width, with 0
					// passed for the height.
					activity.activityHelper.loadImage(activity,ApiClient.getImageUrl(activity,item.extra.shop.imageUrl,CListGalleryView.getImageWidth(galleryView),0),holder.image,activity.iconBitmap,CListGalleryView.getImageWidth(galleryView),0,null,0);
				} else {
					holder.image.setVisibility(View.GONE);
				}
				if (!item.extra.shop.title.equals("")) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.setText(Html.fromHtml(item.extra.shop.title));
				} else {
					holder.title.setVisibility(View.GONE);
				}
				if (!item.extra.shop.promotionPrice.equals("")) {
					holder.promotionPrice.setVisibility(View.VISIBLE);
					holder.promotionPrice.setText(activity.getString(R.string.yuan)+item.extra.shop.promotionPrice);
				} else {
					holder.promotionPrice.setVisibility(View.GONE);
				}
				// An original price of "0" or "" is hidden. Any other value is shown with the yuan
				// prefix and a strike-through paint flag.
				if (!item.extra.shop.originalPrice.equals("0") && !item.extra.shop.originalPrice.equals("")) {
					holder.originalPrice.setVisibility(View.VISIBLE);
					holder.originalPrice.setText(activity.getString(R.string.yuan)+item.extra.shop.originalPrice);
					holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					holder.originalPrice.setVisibility(View.GONE);
				}
				done=true;
			}
		}
		
		//处理图片轮播列表
		if (!done) {
			ApiClient.log("大图轮播列表 view new");
			PhotoItemHolder holder=null;
			// The same reuse check as in the shop branch, keyed on PhotoItemHolder.
			if (arg1==null || arg1.getTag()==null || !(arg1.getTag() instanceof PhotoItemHolder)) {
				holder=new PhotoItemHolder(this,(byte) 0);
				view=inflater.inflate(R.layout.photo_list_child, null);
				holder.image=(ImageView)view.findViewById(R.id.galleryimg);
				// Both minimum sizes use the image width, so the photo cell is at least a square
				// of that width.
				holder.image.setMinimumHeight(CListGalleryView.getImageWidth(galleryView));
				holder.image.setMinimumWidth(CListGalleryView.getImageWidth(galleryView));
				holder.title=(TextView)view.findViewById(R.id.childtitle);
				holder.comment=(TextView)view.findViewById(R.id.childcomment);
				view.setTag(holder);
			} else {
				view=arg1;
				holder=(PhotoItemHolder)arg1.getTag();
			}
			// Photo images are requested at the gallery's width and height, while shop images
			// request only the width.
			activity.activityHelper.loadImage(activity,ApiClient.getImageUrl(activity,item.imageUrl,CListGalleryView.getImageWidth(galleryView),CListGalleryView.getImageHeight(galleryView)),holder.image,activity.iconBitmap,0,0,null,0);
			if (item.title.equals("")) {
				holder.title.setVisibility(View.GONE);
			} else {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(item.title));
			}
			if (item.comment.equals("")) {
				holder.comment.setVisibility(View.GONE);
			} else {
				holder.comment.setVisibility(View.VISIBLE);
				holder.comment.setText(Html.fromHtml(item.comment));
			}
		}
		return view;
	}

}
