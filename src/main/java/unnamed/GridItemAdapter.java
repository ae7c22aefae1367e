/*
 * Supplies a grid view with square image cells for list items, taking the item list from the grid
 * when the adapter is built. Each cell is a MyGridImageView sized to the grid's cell size. Its
 * picture is requested through the activity's helper from a URL that receives the cell size as
 * both width and height. Tapping a cell hands its item to ListGridImageClickListener.
 * ResultApplyTask either installs a fresh adapter for page 1 or replaces items and notifies the
 * adapter for later pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.component.MyGridImageView;
import com.calnonix.jiuyuan.client1907429.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {
    /**
     * Package-visible so the caller can point the adapter at a grown list before calling
     * notifyDataSetChanged.
     */
    ArrayList items;
    BaseActivity activity;
    private CListGridView gridView;

    GridItemAdapter(CListGridView gridview, BaseActivity useractivity) {
        this.gridView = gridview;
        this.items = CListGridView.getListItems(gridview);
        this.activity = useractivity;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int item) {
        return items.get(item);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // The item is read before the branch; a null item returns convertView unbound.
        ListItem item = (ListItem)items.get(position);
        if (item == null)
            return convertView;
        MyGridImageView imageview;
        // A new cell is built only when no recycled view is offered. A recycled view is cast to
        // MyGridImageView, so it must come from this adapter.
        if (convertView == null) {
            imageview = new MyGridImageView(activity, true);
            // Square cells: with a cell size of 120, each new cell is 120 by 120.
            imageview.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
            imageview.setAdjustViewBounds(false);
        } else {
            imageview = (MyGridImageView)convertView;
        }
        // getImageUrl receives the cell size twice, as width and as height, along with the item's
        // imageUrl.
        activity.activityHelper.loadImage(activity,
                ApiClient.getImageUrl(activity, item.imageUrl, CListGridView.getCellSize(gridView),
                        CListGridView.getCellSize(gridView)), imageview, activity.iconBitmap, 0, 0, null, 0);
        imageview.setClickable(true);
        // The listener is replaced on every bind, so a reused cell opens the item now at this
        // position.
        imageview.setOnClickListener(new ListGridImageClickListener(this, item));
        return imageview;
    }
}
