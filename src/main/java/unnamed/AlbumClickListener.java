/*
 * Opens the album activity when the detail page's picture is tapped. It reads the activity and the
 * whole picture array from the page view that its binder holds, and sends them with isExtends set
 * to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.AlbumActivity;
import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

final class AlbumClickListener implements View.OnClickListener {
    private CommodityDetailBinder binder;

    AlbumClickListener(CommodityDetailBinder container) {
        binder = container;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(CommodityDetailPageView.getActivity(binder.pageView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", CommodityDetailPageView.getPictures(binder.pageView));
        CommodityDetailPageView.getActivity(binder.pageView).startActivity(intent);
    }
}
