/*
 * Binds a list of ActionItem labels to labelitem rows for a CListView. getView reuses a tagged row
 * or inflates a new one. It then sets the text color from the list view's selected index and the
 * arrow image from arrowState. Last it sets the title and a LabelItemClickListener bound to that
 * item. The labels list and the activity are stored as given, and the activity supplies the
 * inflater once, in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListView;

import java.util.ArrayList;

/**标签页适配器**/
public final class CListLabelAdapter extends BaseAdapter{ 
  
  /**
   * Raw list read directly by getCount, getItem and getView; each non-null element must be an
   * ActionItem, or the cast in getView throws.
   */
  private ArrayList labels;
  private LayoutInflater inflater;
  	  final CListView listView;
  BaseActivity activity;
  /**
   * Adapter for the label strip. It marks the selected label by color and shows each label's arrow
   * state.
   */
  public CListLabelAdapter(CListView listView, BaseActivity activity, ArrayList labels) {
	  super();
	  this.listView=listView;
	this.activity = activity;
	this.labels=labels;
	// The inflater is taken from the activity rather than from the list view, once, and reused for
	// every row.
	inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }
  
  
    
  @Override
  public final int getCount() {
    return labels.size();
  }
      
  @Override
  public final Object getItem(int position) {
    return labels.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The position doubles as the row id, so an item keeps its id only while the list is not
    // reordered.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
	  View itemView = convertView;
    CListLabelHolder holder;   

    ActionItem item=(ActionItem)labels.get(position);
    // A null label returns convertView as it is, which may be null.
    if(item == null)
		return itemView;
      
    // Any tagged convertView is reused. The only tag this adapter sets is a CListLabelHolder.
    if (convertView != null && convertView.getTag()!=null) {
        holder = (CListLabelHolder)convertView.getTag();
        itemView = convertView;
      } else {
    	  
    	  holder = new CListLabelHolder();
          itemView = inflater.inflate(R.layout.labelitem, null); 
    	  holder.textView = ((TextView)itemView.findViewById(R.id.text));
          holder.arrowView = ((ImageView)itemView.findViewById(R.id.arrow));
          itemView.setTag(holder);
      }
    // The label at the selected index gets CustomListColor3; all others get CustomListColor2.
    if(CListView.getSelectedIndex(listView)==position){ 
    	holder.textView.setTextColor(
      		listView.getResources().getColor(R.color.CustomListColor3));
    }else{
    	holder.textView.setTextColor(
        	listView.getResources().getColor(R.color.CustomListColor2));
    }
    // arrowState 10 shows the up arrow and 11 the down arrow. Any other value leaves the image
    // unchanged.
    if(item.arrowState == 10){
    	holder.arrowView.setImageResource(R.drawable.arrow_label_up);
    } else if(item.arrowState == 11){
    	holder.arrowView.setImageResource(R.drawable.arrow_label_down);
    }
    
    holder.textView.setText(item.title);
    // Only the text view reacts to clicks, not the whole row.
    holder.textView.setOnClickListener(new LabelItemClickListener(this, item));
    return itemView;
  }

  
}
