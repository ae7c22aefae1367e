/*
 * Adapter for the category list: every row is inflated from one layout and bound either as a
 * "more" row, for a TitleListItem, or as a category row with an optional icon, title and action
 * button. Items come from the list view at construction. The listeners it attaches reach back
 * through its listView and activity fields to reload pages, start actions or rebuild the adapter.
 * Clicking a category row reloads the list for that category, and the button's behaviour depends
 * on how many action items the row has.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListView;

import java.util.ArrayList;

public final class ListViewAdapter extends BaseAdapter{

  	  /**
  	   * Shared with the click listeners, which use it to change pages, requests and the item list.
  	   */
  	  final CListView listView;
  	  ArrayList items;
  	  private int layoutId;
  	  private LayoutInflater inflater;
  	  BaseActivity activity;
  
    
  	  ListViewAdapter(CListView listView,BaseActivity activity){
  		  this.listView=listView;
  		  // Rows are the list view's category items; ActionRemoveClickListener removes from the
  		  // list returned by getCategoryItems and then sets a new adapter.
  		  items = CListView.getCategoryItems(listView);
		  layoutId=R.layout.listitem;
		  this.activity=activity;
		  inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  	  }    
    
      @Override
      public final int getCount() {
        return this.items.size();
      }
      
      @Override
      public final Object getItem(int position) {
        return items.get(position);
      }

      @Override
      public final long getItemId(int position) {
        return position;
      }

      @Override
      public final View getView(int position, View convertView, ViewGroup parent) {
    	int layoutId=this.layoutId;
    	
        View retItemView;   
        //若item view没有被重复使用，则新建一个
        if (convertView == null) {
        	// Inflating against parent without attaching keeps the layout's own parameters.
        	retItemView = inflater.inflate(layoutId, parent, false);
          } else {
            retItemView = convertView; 
          }
        CategoryItem item=(CategoryItem)items.get(position);
          if(item == null) {
            // A null entry returns the recycled or new view without binding it.
            return retItemView; 
          }
          
          // The touch listener and background are reset on each bind, since a recycled view may
          // come from either row kind.
          retItemView.setOnTouchListener(new ListViewRowTouchListener());
          retItemView.setBackgroundColor(retItemView.getResources().getColor(R.color.listcolor1));
          //若该项为更多项
          if(item instanceof TitleListItem){
  	    	// While the list is loading, the more row is not rebound and keeps its current
  	    	// content.
  	    	if(!CListView.isLoading(listView)){
				TextView titleView = (TextView) retItemView.findViewById(R.id.title);
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(Html.fromHtml(item.cataName));
				titleView.setMinLines(2);
				retItemView.findViewById(R.id.summary).setVisibility(View.GONE);
				retItemView.findViewById(R.id.actionitems).setVisibility(View.GONE);
				retItemView.setOnClickListener(new RefreshClickListener(this));
	          }    
          } else{
            retItemView.setClickable(true);
            retItemView.setOnClickListener(new LabelSelectClickListener(this, item));
            
            // The loading indicator is hidden because a recycled more-row view may still show it.
            retItemView.findViewById(R.id.loading).setVisibility(View.GONE);
            
            ImageView iconView = (ImageView) retItemView.findViewById(R.id.listicon); 
          	if(!item.img.equals("")){
          		iconView.setVisibility(View.VISIBLE);
          		// Icons get a 60 px minimum size and are requested with width and height 0.
          		iconView.setMinimumWidth(60);
          		iconView.setMinimumHeight(60);
        		activity.activityHelper.loadImage(activity, ApiClient.getImageUrl(activity, item.img, 0, 0), iconView, activity.iconBitmap, 0, 0, null, 0);
          	}else{
          		iconView.setVisibility(View.GONE);
          	}
          	
			TextView titleView = (TextView) retItemView.findViewById(R.id.title);
          	if(!item.cataName.equals("")){
          		titleView.setVisibility(View.VISIBLE);
          		titleView.setText(Html.fromHtml(item.cataName));
          		titleView.setMinLines(2);
          	}else{
				titleView.setVisibility(View.GONE);
          	}
  
          	retItemView.findViewById(R.id.summary).setVisibility(View.GONE);
          	Button button =((Button) retItemView.findViewById(R.id.actionbtn));
          	
          	// More than one action shows a ">>" button that opens a chooser; exactly one shows
          	// that action's title and starts it directly, possibly removing the row; none hides
          	// the button.
          	if(item.actionItems.size() > 1){ 
          		button.setVisibility(View.VISIBLE);
          		button.setText(">>");
          		button.setOnClickListener(new ActionButtonClickListener(this, item));
            	} else if(item.actionItems.size() == 1){
            		button.setVisibility(View.VISIBLE);
            		button.setText(((ActionItem)item.actionItems.get(0)).title);
              	button.setOnClickListener(new ActionRemoveClickListener(this, item));
           	} else{
           		button.setVisibility(View.GONE);
           	}
          }
        return retItemView;
      }     
}
