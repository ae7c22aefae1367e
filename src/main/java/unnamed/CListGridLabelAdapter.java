/*
 * Binds a list of ActionItem labels to rows of the labelitem layout for a CListGridView. getView
 * reuses or inflates a row and caches its text and arrow views in a GridLabelViewHolder. It then
 * colors the text by whether the position equals the grid's selected index, and sets the title,
 * the arrow and a click listener. The constructor stores the caller's list without copying, so
 * getCount and getView always read that list directly.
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
import com.calnonix.jiuyuan.client1907429.view.CListGridView;

import java.util.ArrayList;

/**
 * Adapter for the grid's label rows; the selected position gets a different text color.
 */
public final class CListGridLabelAdapter extends BaseAdapter {

	/**
	 * Raw list. getView casts each non-null element to ActionItem, so an element of any other type
	 * throws ClassCastException there.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
    final CListGridView gridView;

	public CListGridLabelAdapter(CListGridView listGridView, ArrayList items) {
		super();
	    gridView = listGridView;
		this.items = items;
		// The inflater is obtained once from the grid's activity and reused for every row.
		inflater = (LayoutInflater) CListGridView.getActivity(listGridView).getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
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
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {

		final ActionItem listItem = (ActionItem) items.get(position);
		GridLabelViewHolder viewHolder;

		// A null item returns the recycled view unchanged, which can itself be null.
		if (listItem == null) {
			return view;
		}

		// A recycled view without a holder tag is inflated again instead of being cast.
		if (view == null || view.getTag() == null) {
			viewHolder = new GridLabelViewHolder(this);
			// Inflating with a null parent means the layout root's layout parameters are not
			// applied when the row is created.
			view = inflater.inflate(R.layout.labelitem, null);
			viewHolder.text = (TextView) view.findViewById(R.id.text);
			viewHolder.arrow = (ImageView) view.findViewById(R.id.arrow);
			view.setTag(viewHolder);
		} else {
			viewHolder = (GridLabelViewHolder) view.getTag();
		}

		// Both colors are set explicitly because recycled rows keep the color of their previous
		// position.
		if (CListGridView.getSelectedIndex(gridView) == position) {
			// Example: with selected index 2, the row at position 2 gets CustomListColor3 and
			// positions 0, 1 and 3 get CustomListColor2.
			viewHolder.text.setTextColor(gridView.getResources().getColor(
					R.color.CustomListColor3));
		} else {
			viewHolder.text.setTextColor(gridView.getResources().getColor(
					R.color.CustomListColor2));

		}
		// 10: arrow up, 11: arrow down
		if (listItem.arrowState == 10) {
			viewHolder.arrow.setImageResource(R.drawable.arrow_label_up);
		} else if (listItem.arrowState == 11) {
			viewHolder.arrow.setImageResource(R.drawable.arrow_label_down);
		}
		// Arrow states other than 10 and 11 leave the recycled row's arrow image as it was.
		viewHolder.text.setText(listItem.title);
		// A new listener on each bind ties the click to this position's item, not to the row's
		// previous item.
		viewHolder.text.setOnClickListener(new ListGridLabelClickListener(this, listItem));
		return view;
	}

}
