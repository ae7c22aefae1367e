/*
 * Feeds a commodity detail page's goods items to a list view. The list reference is taken from the
 * page view once, at construction. Each row reuses a tagged row view and its GoodsViewHolder,
 * loads the item's image at 96 dp square and sets its name. Tapping the row launches the item's
 * action.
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
import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class GoodsAdapter extends BaseAdapter {
    BaseActivity activity;
    private LayoutInflater inflater;
    private ArrayList items;

    public GoodsAdapter(CommodityDetailPageView pageView, BaseActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = CommodityDetailPageView.getGoodsItems(pageView);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        GoodsItem item = (GoodsItem)this.items.get(i);
        // A null entry returns the offered view unchanged, which is null when there is nothing to
        // reuse.
        if (item == null)
            return view;
        View itemView;
        GoodsViewHolder holder;
        // A recycled view without a holder tag is not reused; a new row is inflated instead.
        if (view == null || view.getTag() == null) {
        	holder = new GoodsViewHolder(this);
            itemView = this.inflater.inflate(R.layout.detail_shop_goodsitem, null);
            holder.icon = (ImageView)itemView.findViewById(R.id.goodsicon);
            holder.text = (TextView)itemView.findViewById(R.id.goodstext);
            itemView.setTag(holder);
        } else {
            holder = (GoodsViewHolder)view.getTag();
            itemView = view;
        }
        // An empty image URL or name skips that update, so a recycled row keeps what it showed
        // before.
        if (!item.imageUrl.equals("")) {
            int iconSize = DisplayUtil.dipToPx(this.activity, 96.0f);
            activity.activityHelper.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.imageUrl, iconSize, iconSize), holder.icon, this.activity.iconBitmap, 0, 0, null, 0);
        }
        if (!item.name.equals("")) {
            holder.text.setText(item.name);
        }
        itemView.setOnClickListener(new GoodsItemClickListener(this, item));
        return itemView;
    }
}
