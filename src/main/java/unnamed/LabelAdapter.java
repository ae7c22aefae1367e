/*
 * Supplies the label rows of the image-text grid, one ActionItem per row, inflated from the
 * labelitem layout into a text view and an arrow. Each row's LabelViewHolder is kept in the view's
 * tag, so recycled rows skip findViewById. The row at the grid's selected index gets
 * CustomListColor3 text and the other rows get CustomListColor2. Tapping a row's text sends its
 * item to LabelClickListener, which selects it in the grid and reloads.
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
import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class LabelAdapter extends BaseAdapter {
    private ArrayList labels;
    private LayoutInflater inflater;
    /**
     * Package-visible so LabelClickListener can reach the grid it selects in and reloads.
     */
    final CListGridImgTxtView gridView;

    public LabelAdapter(CListGridImgTxtView gridview, ArrayList vector) {
        this.gridView = gridview;
        labels = vector;
        inflater = (LayoutInflater)CListGridImgTxtView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return labels.size();
    }

    public final Object getItem(int position) {
        return labels.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // A null entry returns the offered view as it is, with nothing bound.
        ActionItem item = (ActionItem)labels.get(position);
        if(item == null)
            return convertView;
        LabelViewHolder holder;
        // A recycled view without a tag is inflated afresh, so the holder cast below only sees
        // views tagged in this branch.
        if(convertView == null || convertView.getTag() == null) {
            holder = new LabelViewHolder(this);
            convertView = inflater.inflate(R.layout.labelitem, null);
            holder.text = (TextView)convertView.findViewById(R.id.text);
            holder.arrow = (ImageView)convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (LabelViewHolder)convertView.getTag();
        }
        // The text colour is set in both branches on every bind, so a recycled row does not keep
        // the colour of its earlier position.
        if (CListGridImgTxtView.getSelectedIndex(gridView) == position) {
            holder.text.setTextColor(gridView.getResources().getColor(R.color.CustomListColor3));
        } else {
            holder.text.setTextColor(gridView.getResources().getColor(R.color.CustomListColor2));
        }
        // An arrowState of 10 shows the up arrow and 11 the down arrow. Any other value leaves
        // whatever image the layout or the recycled row already had.
        if (item.arrowState == 10)
            holder.arrow.setImageResource(R.drawable.arrow_label_up);
        else if (item.arrowState == 11)
            holder.arrow.setImageResource(R.drawable.arrow_label_down);
        holder.text.setText(item.title);
        // The click goes on the text view, not the whole row, and is set again on each bind so it
        // tracks the current item.
        holder.text.setOnClickListener(new LabelClickListener(this, item));
        return convertView;
    }
}
