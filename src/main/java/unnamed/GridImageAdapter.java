/*
 * Supplies a grid view with square image cells for category items, taking the item list from the
 * grid when the adapter is built. Each cell is a MyGridImageView sized to the grid's cell size.
 * Its picture is requested through the activity's helper from a URL built with that size, with the
 * activity's icon bitmap passed along. Tapping a cell hands its item to ListGridItemClickListener.
 * A caller can swap the backing list by assigning items and calling notifyDataSetChanged, as
 * ResultApplyTask does for pages after the first.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.component.MyGridImageView;
import com.calnonix.jiuyuan.client1907429.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
    private BaseActivity activity;
    /**
     * Package-visible so the list can be replaced from outside; getCount and getItem read it
     * directly on each call.
     */
    ArrayList items;
    final CListGridView gridView;

    GridImageAdapter(CListGridView gridview, BaseActivity useractivity) {
        this.gridView = gridview;
        this.items = CListGridView.getCategoryItems(gridview);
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
        MyGridImageView imageview;
        // A new cell is built only when the grid offers no recycled view. A recycled view is cast
        // to MyGridImageView, so it must be one this adapter created.
        if (convertView == null) {
            CategoryItem item = (CategoryItem)items.get(position);
            // When no recycled view is offered, a null entry at this position returns no view.
            if (item == null)
                return null;
            imageview = new MyGridImageView(activity, true);
            // Width and height both equal the grid's cell size, so cells are square, and CENTER
            // scaling places the image in the middle without scaling it.
            imageview.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
            imageview.setAdjustViewBounds(false);
            imageview.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageview = (MyGridImageView)convertView;
        }
        CategoryItem item = (CategoryItem)items.get(position);
        // The cell size is passed to getImageUrl together with the item's imgUrl.
        activity.activityHelper.loadImage(
                activity,
                ApiClient.getImageUrl(activity, item.imgUrl, CListGridView.getCellSize(gridView)),
                imageview,
                activity.iconBitmap,
                0,
                0,
                null,
                0);
        imageview.setClickable(true);
        // A new listener is set on every bind, so a recycled cell reports the item at its current
        // position and not the item it showed before.
        imageview.setOnClickListener(new ListGridItemClickListener(this, item));
        return imageview;
    }
}
