/*
 * Builds the rows of a category label list for a gallery view from a list of ActionItem labels.
 * Each row shows the label title, coloured to mark the gallery's selected index, and an up or down
 * arrow chosen from the label's arrow state. Tapping the text runs a GalleryLabelClickListener for
 * that label. Rows reuse any convert view that already carries a tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

import java.util.ArrayList;

public final class LabelListAdapter extends BaseAdapter {

	final CListGalleryView galleryView;

	private LayoutInflater inflater;
	
	private ArrayList labels;
	
	public LabelListAdapter(CListGalleryView galleryview,ArrayList catelabels) {
		galleryView=galleryview;
		labels=catelabels;
		inflater=(LayoutInflater)CListGalleryView.getActivity(galleryview).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount() {
		return labels.size();
	}


	public final Object getItem(int arg0) {
		return labels.get(arg0);
	}


	public final long getItemId(int arg0) {
		return arg0;
	}


	public final View getView(int arg0, View arg1, ViewGroup arg2) {
		View view=null;
		ActionItem label=(ActionItem)labels.get(arg0);
		LabelHolder holder=null;
		// A null label returns the convert view unchanged, and that view may itself be null.
		if (label==null) return arg1;
		if (arg1==null || arg1.getTag()==null) {
			holder=new LabelHolder(this);
			view=inflater.inflate(R.layout.labelitem, null);
			holder.text=(TextView)view.findViewById(R.id.text);
			holder.arrow=(ImageView)view.findViewById(R.id.arrow);
			view.setTag(holder);
		} else {
			view=arg1;
			holder=(LabelHolder)arg1.getTag();
		}
		// The selected row uses CustomListColor3 and all others use CustomListColor2, so every
		// reused row is recoloured.
		if (CListGalleryView.getSelectedIndex(galleryView)==arg0) holder.text.setTextColor(galleryView.getResources().getColor(R.color.CustomListColor3));
		else holder.text.setTextColor(galleryView.getResources().getColor(R.color.CustomListColor2));
		// States 10 and 11 select the up and down arrows. Any other value sets no image, so a
		// recycled row keeps whatever arrow it showed before.
		if (label.arrowState==10) holder.arrow.setImageResource(R.drawable.arrow_label_up);
		else if (label.arrowState==11) holder.arrow.setImageResource(R.drawable.arrow_label_down);
		holder.text.setText(label.title);
		holder.text.setOnClickListener(new GalleryLabelClickListener(this,label));
		
		return view;
	}

}
