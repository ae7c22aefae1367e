/*
 * Supplies the image-text grid with image cells for category items, taking the list from the grid
 * when the adapter is built. Each cell is as wide as the grid's cell size and taller by a fixed
 * amount. Its picture is requested through the activity's helper from a URL built with that size,
 * with the activity's icon bitmap passed along. Tapping a cell goes to ImageGridClickListener,
 * which restarts the grid's listing at page 1 for that category.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.component.MyGridImageView;
import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
    /**
     * Package-visible so ImageGridClickListener can reach the grid whose request and paging it
     * resets.
     */
    final CListGridImgTxtView gridView;
    /**
     * Package-visible so the backing list can be replaced from outside; getCount and getItem read
     * it directly.
     */
    ArrayList items;
    private BaseActivity activity;

    ImageGridAdapter(CListGridImgTxtView gridview, BaseActivity activity) {
        this.gridView = gridview;
        this.items = CListGridImgTxtView.getCategoryItems(gridview);
        this.activity = activity;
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
        // A new cell is built only when no recycled view is offered. A recycled view is cast to
        // MyGridImageView, so it must come from this adapter.
        if (convertView == null) {
            CategoryItem item = (CategoryItem)items.get(position);
            // When no recycled view is offered, a null entry returns no view.
            if (item == null)
                return null;
            imageview = new MyGridImageView(activity, true);
            // extra height leaves room for the caption below the image
            imageview.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getCellSize(gridView), CListGridImgTxtView.getCellSize(gridView) + 30));
            imageview.setAdjustViewBounds(false);
            imageview.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageview = (MyGridImageView)convertView;
        }
        CategoryItem item = (CategoryItem)items.get(position);
        activity.activityHelper.loadImage(
                activity,
                ApiClient.getImageUrl(activity, item.imgUrl, CListGridImgTxtView.getCellSize(gridView)),
                imageview,
                activity.iconBitmap,
                0,
                0,
                null,
                0);
        imageview.setClickable(true);
        // A fresh listener on every bind keeps a reused cell tied to the item now at this
        // position.
        imageview.setOnClickListener(new ImageGridClickListener(this, item));
        return imageview;
    }
}
