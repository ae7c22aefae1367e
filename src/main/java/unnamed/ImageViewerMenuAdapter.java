/*
 * Builds the rows of the image viewer's menu from a list of ActionItem entries, mapping each
 * action type to an icon, a label and a click listener. Row views are recycled with a
 * MenuItemViewHolder kept in each view's tag, and the listeners reach the activity and context
 * through this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.ImageViewerActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.util.ArrayList;

public final class ImageViewerMenuAdapter extends BaseAdapter {
    final ImageViewerActivity activity;
    Context context;
    /**
     * Untyped list; getView casts every element to ActionItem.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public ImageViewerMenuAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context=context;
        this.items=items;
        inflater=(LayoutInflater)
                context.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID stays the same only while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView
            (int position, View convertView,
             ViewGroup parent) {
        View v=convertView;
        MenuItemViewHolder holder;

        // A recycled view is reused only when its tag is a MenuItemViewHolder; otherwise a new row
        // is inflated and tagged.
        if (v != null && v.getTag() != null
                && v.getTag() instanceof MenuItemViewHolder) {
            holder=(MenuItemViewHolder)v.getTag();
        }
        else {
            holder = new MenuItemViewHolder(this);
            v=inflater.inflate(R.layout.menubar_item, null);
            holder.icon=(ImageView)v.findViewById(R.id.icon);
            holder.name=(TextView)v.findViewById(R.id.name);
            v.setTag(holder);
        }

        // Type 100 is the home entry and 105 saves the image; any other type leaves the row's
        // icon, text and listener untouched.
        switch (((ActionItem) items.get(position)).actionType) {
            case 100:
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_icon_home));
                holder.name.setText(activity.getResources().getString(R.string.backhome));
                // A new listener is set each time the row is bound, replacing any listener from a
                // recycled row.
                v.setOnClickListener(new BackHomeClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_icon_save));
                holder.name.setText(activity.getResources().getString(R.string.downloadimage));
                v.setOnClickListener(new SaveImageClickListener(this));
                break;
            default: {
                break;
            }
        }

        return v;
    }
}
