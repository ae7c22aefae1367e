/*
 * Opens ShareActivity from the commodity page with three extras: the page view's action item, the
 * goods title and the first picture URL. The intent is built and started on the activity that
 * CommodityDetailPageView.getActivity returns, and every value is read from the binder when the
 * click happens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ShareActivity;
import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

final class CommodityShareClickListener implements View.OnClickListener {
    private CommodityDetailBinder binder;

    CommodityShareClickListener(CommodityDetailBinder commodityDetailBinder) {
        binder = commodityDetailBinder;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(CommodityDetailPageView.getActivity(binder.pageView), ShareActivity.class);
        // The share action comes from the page view, while the title and image come from the bound
        // detail.
        intent.putExtra("ActionItem", CommodityDetailPageView.getItem(binder.pageView));
        intent.putExtra("Title", binder.detail.goodsInfo.title);
        // With no pictures, an empty image URL is sent rather than indexing past the array.
        intent.putExtra("ImageURL", binder.detail.goodsInfo.pictures.length > 0 ? binder.detail.goodsInfo.pictures[0] : "");
        CommodityDetailPageView.getActivity(binder.pageView).startActivity(intent);
    }
}
