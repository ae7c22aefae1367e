/*
 * Adapter for the image-and-text grid, building each cell from a shop layout when the item's extra
 * type is 1 and from a generic MyGridImageTextItem otherwise. The item list comes from the grid
 * view at construction, and the grid's cell size sets image and bar sizes in getView. A
 * convertView is reused only when its tag holds the holder type of the branch being drawn, so the
 * two cell kinds never share a holder. Shop cells send clicks to ItemActionClickListener; generic
 * cells send icon taps to ItemActionTapListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.MyGridImageTextItem;
import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImageTextAdapter extends BaseAdapter{

	  /**
	   * Items are read by position in getCount, getItem and getView; the list is taken from the
	   * grid view when the adapter is built.
	   */
	  ArrayList items;
	  private LayoutInflater inflater;
	  private CListGridImgTxtView listView;
	  /**
	   * Activity used for inflation, string and colour resources, and image loading through its
	   * activityHelper.
	   */
	  BaseActivity activity;
	  
	  GridImageTextAdapter(
		CListGridImgTxtView listView,
		BaseActivity activity){
	    this.listView=listView;
	    items = CListGridImgTxtView.getListItems(listView);
	    this.activity=activity;
	    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  }    
    
      @Override
      public final int getCount() {
    	  return items.size();
      }
      
      @Override
      public final Object getItem(int position) {
    	  return items.get(position);
      }

      @Override
      public final long getItemId(int position) {
    	  // The item id is the position itself, so ids do not stay with an item when the list
    	  // changes.
    	  return position;
      }

      @Override
      public final View getView(int position, View convertView, ViewGroup parent) {
    	  // Usable image size is the cell size less the value DisplayUtil.dipToPx gives for 20 dp;
    	  // e.g. a 200 px cell with a 30 px result gives size 170.
    	  int width = DisplayUtil.dipToPx(activity, 20.0F);
          int size = (int)(CListGridImgTxtView.getCellSize(listView)-width);
        ListItem item=(ListItem)items.get(position);
        View retItemView=null;
        // A null item yields a null view rather than a blank cell.
        if(item == null)
  			return retItemView;
        
        boolean fromSuper = true;
    	if(item.extra != null && item.extra.type != 0 ){
  		  switch(item.extra.type){
  		  case 1://一行样式显示
  			  WeiboViewHolder  holder;
            // Recycle only a view already built by this branch; a generic cell carries a different
            // holder type and is re-inflated.
            if(convertView == null 
              || convertView.getTag()==null 
              || !(convertView.getTag() instanceof WeiboViewHolder)) {
            	ApiClient.log("CListGridImageTxtActivity new holder");
              holder = new WeiboViewHolder(this, (byte) 0);
              retItemView = inflater.inflate(R.layout.listitemgrid_shop, null);
              holder.iconView=(ImageView) retItemView.findViewById(R.id.listicon); 
			  holder.commentView= (TextView)retItemView.findViewById(R.id.title);
			  holder.layoutView=(RelativeLayout)retItemView.findViewById(R.id.itembar);
			  holder.nameView=(TextView)retItemView.findViewById(R.id.Status);
			  holder.dateView= (TextView) retItemView.findViewById(R.id.PromotionPrice);
			  holder.contentView= (TextView)retItemView.findViewById(R.id.OriginalPrice);
              
              // The icon is size×size and the bar is size wide and size/4+10 high; with size 170
              // that is 42+10 = 52.
              holder.iconView.getLayoutParams().width = size;
              holder.iconView.getLayoutParams().height = size;
              holder.layoutView.getLayoutParams().width = size;
              holder.layoutView.getLayoutParams().height = size/4+10;
              retItemView.setTag(holder);
            }
            else
              {
            	retItemView = convertView;
            	holder = (WeiboViewHolder) retItemView.getTag();
              }
			// Visibility follows the shop's image url, while the picture is loaded from the item's
			// iconUrl requested at size×size.
			if (!item.extra.shop.imageUrl.equals("")) {
				holder.iconView.setVisibility(View.VISIBLE);
				activity.activityHelper.loadImage(activity, ApiClient.getImageUrl(activity, item.iconUrl, size, size), holder.iconView, activity.iconBitmap, size, size, null, 0);
			}else{
				holder.iconView.setVisibility(View.GONE);
			}
			if (!item.extra.shop.title.equals(""))
			{
				holder.commentView.setVisibility(View.VISIBLE);
				holder.commentView.setText(Html.fromHtml(item.extra.shop.title));
			}else{
				holder.commentView.setVisibility(View.GONE);
			}
			// Use the bundled drawable "tab_<id>" when it exists. When getDrawableId returns 0,
			// TabImageLoadTask supplies the background instead.
			if(item.extra.shop.statusType != 0){
				int resId = DisplayUtil.getDrawableId(activity, "tab_" + item.extra.shop.statusType);
				if(resId == 0){
					new TabImageLoadTask(activity, holder.layoutView, "tab_" + item.extra.shop.statusType).execute(new Object[0]);
				}else{
					holder.layoutView.setBackgroundResource(resId);
				}
			}else{
				// Status type 0 falls back to the tab_3 background.
				holder.layoutView.setBackgroundResource(R.drawable.tab_3);
			}
			// A promotion price of "0" hides the price; otherwise it is shown after the yuan
			// string.
			if (!item.extra.shop.promotionPrice.equals("0"))
			{
				holder.dateView.setVisibility(View.VISIBLE);
				holder.dateView.setText(activity.getString(R.string.yuan)+item.extra.shop.promotionPrice);
			}else{
				holder.dateView.setVisibility(View.GONE);
			}
			// The original price is hidden when it is "0" or empty; otherwise it is shown after
			// the yuan string and struck through.
			if (!item.extra.shop.originalPrice.equals("0")&&!item.extra.shop.originalPrice.equals("")){
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(activity.getString(R.string.yuan)+item.extra.shop.originalPrice);
				holder.contentView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			}else{
				holder.contentView.setVisibility(View.GONE);
			}
			// Status types 1 to 4 each pick a fixed colour, and any other non-zero type shares
			// type 3's colour; type 0 leaves kind as the holder already had it, and that value
			// colours the status label below.
			if(item.extra.shop.statusType != 0){
				switch (item.extra.shop.statusType) {
				case 1:
					holder.kind=-7500403;
					break;
				case 2:
					holder.kind=-11499221;
					break;
				case 3:
					holder.kind=-48636;
					break;
				case 4:
					holder.kind=-15424599;
					break;
				default:
					holder.kind=-48636;
					break;
				}
			}
			
			if (!item.extra.shop.statusText.equals(""))
			{
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setBackgroundColor(holder.kind);
				holder.nameView.setText(item.extra.shop.statusText);
			}else{
				holder.nameView.setVisibility(View.GONE);
			}
				// Touch, background and click handlers are set on every bind because a recycled
				// view would otherwise keep listeners bound to its previous item.
				retItemView.setOnTouchListener(new ImageTextRowTouchListener());
				retItemView.setBackgroundColor(activity.getResources().getColor(R.color.listcolor1));
				retItemView.setOnClickListener(new ItemActionClickListener(this, item));
				// Marks the cell as done so the generic path below is skipped.
				fromSuper =false;
  			  break;
  		  default:
  			  // Unknown extra types fall through to the generic cell.
  			  retItemView = convertView;
  			  break;
  		  }
    	 
    	}else{
    		retItemView = convertView;
    	}

        if(fromSuper){
            ListItemViewHolder holder;
            // retItemView equals convertView on this path, so a new MyGridImageTextItem is built
            // unless the recycled view holds a ListItemViewHolder.
            if(retItemView==null || convertView.getTag() == null || !(convertView.getTag() instanceof ListItemViewHolder)) {
            	holder = new ListItemViewHolder(this, (byte) 0);
            	retItemView = new MyGridImageTextItem(activity,size,true);
            	holder.iconView = ((MyGridImageTextItem)retItemView).iconView;
            	holder.titleView = ((MyGridImageTextItem)retItemView).titleView;
            	holder.dateView = ((MyGridImageTextItem)retItemView).dateView;
            	retItemView.setTag(holder);
            } else{
            	holder = (ListItemViewHolder)convertView.getTag();
            }
            // Width is the full cell size, not the reduced size, and height wraps the content.
            retItemView.setLayoutParams(
	  			new AbsListView.LayoutParams(
	                CListGridImgTxtView.getCellSize(listView), 
	                AbsListView.LayoutParams.WRAP_CONTENT));
            retItemView.setClickable(true);
            
            //设置图片不拉伸
            holder.iconView.setAdjustViewBounds(false);
			holder.iconView.setScaleType(ImageView.ScaleType.CENTER);

    		holder.titleView.setText(Html.fromHtml(item.title));
    		holder.dateView.setText(Html.fromHtml(item.summary));
    		
			// The image is requested at 90% of size, e.g. 170 → 153 px, and is shown centered
			// without stretching.
			int width2 = (int) (size*0.9);
    		activity.activityHelper.loadImage(activity, ApiClient.getImageUrl(activity, item.iconUrl, width2), holder.iconView, activity.iconBitmap, 0, 0, null, 0);
    		
		    // Taps on the icon are handled by an ItemActionTapListener bound to this item.
		    holder.iconView.setOnClickListener(new ItemActionTapListener(this, item));
        }
        
        return retItemView;
      }
}
