/*
 * Fills a commodity detail page from one GoodsDetail when run() is called. It first stores the
 * buy, info, shop and service actions, the picture array and the goods items on the page view. The
 * checks further down and the click listeners read those values back through the page view's
 * getters, so these stores must come first. Each page section (main picture, title and prices, buy
 * button, info block, shop button, service block, goods list, share button) is then shown, hidden
 * or given a click listener according to the empty strings and nulls in the data. The listeners
 * keep this binder rather than the data, and they look up the stored actions when tapped.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

public final class CommodityDetailBinder implements Runnable {
    /**
     * Page view that receives the data and holds the stored actions; the click listeners created
     * in run() reach it through their binder.
     */
    final CommodityDetailPageView pageView;
    /**
     * Data to show; when it is null, run() only finishes the loading view.
     */
    final GoodsDetail detail;
    /**
     * Context for image URLs, dp conversion, image loads and the listeners' action launches.
     */
    final Activity activity;

    public CommodityDetailBinder(CommodityDetailPageView pageView, GoodsDetail detail, Activity activity) {
        this.pageView = pageView;
        this.detail = detail;
        this.activity = activity;
    }

    /**
     * It changes views and layout params, so it has to run on the UI thread.
     */
    @Override
    public final void run() {
        if (this.detail != null) {
            // These stores come first because the picture, button, info and service checks below,
            // the GoodsAdapter and the click listeners all read the values back from the page
            // view, not from detail.
            CommodityDetailPageView.setBuyAction(this.pageView, this.detail.goodsInfo.actionItem);
            CommodityDetailPageView.setInfoAction(this.pageView, this.detail.infoBlock.action);
            CommodityDetailPageView.setPictures(this.pageView, this.detail.goodsInfo.pictures);
            CommodityDetailPageView.setShopAction(this.pageView, this.detail.shopBlock.actionItem);
            CommodityDetailPageView.setServiceAction(this.pageView, this.detail.serviceBlock.action);
            CommodityDetailPageView.setGoodsItems(this.pageView, this.detail.goodsItems);
            if (this.detail.goodsInfo != null) {
                // Only the first picture is shown on the page. No picture list (no GoodsInfo) or an
                // empty first entry skips the image and its album click.
                if (CommodityDetailPageView.getPictures(this.pageView) != null && !CommodityDetailPageView.getPictures(this.pageView)[0].equals("")) {
                    // The picture is a square 95% of the screen width. The multiplication runs
                    // first so integer division keeps the ratio: a 1080 px screen gives 1080 * 95
                    // / 100 = 1026 px, while 95 / 100 on its own would be 0.
                    int screenWidth = CommodityDetailPageView.getActivity(this.pageView).screenWidth;
                    int pictureSize = screenWidth * 95 / 100;
                    // The same pictureSize sets both sides of the view and the requested image
                    // URL, so the image is fetched at the size it is shown.
                    CommodityDetailPageView.getPictureView(this.pageView).getLayoutParams().width = pictureSize;
                    CommodityDetailPageView.getPictureView(this.pageView).getLayoutParams().height = pictureSize;
                    CommodityDetailPageView.getActivity(this.pageView).activityHelper.loadImage(this.activity, ApiClient.getImageUrl(this.activity, CommodityDetailPageView.getPictures(this.pageView)[0], pictureSize, pictureSize), CommodityDetailPageView.getPictureView(this.pageView), CommodityDetailPageView.getActivity(this.pageView).iconBitmap, 0, 0, null, 0);
                    // The album opens only from a page whose first picture was loaded here;
                    // otherwise this run gives the image no listener.
                    CommodityDetailPageView.getPictureView(this.pageView).setOnClickListener(new AlbumClickListener(this));
                }
                // An empty title, subtitle or price leaves the text the layout already had. Later
                // optional lines are hidden instead.
                if (!this.detail.goodsInfo.title.equals("")) {
                	CommodityDetailPageView.getTitleView(this.pageView).setText(this.detail.goodsInfo.title);
                }
                if (!this.detail.goodsInfo.promotionName.equals("")) {
                    CommodityDetailPageView.getSubtitleView(this.pageView).setText(this.detail.goodsInfo.promotionName);
                }
                if (!this.detail.goodsInfo.promotionPrice.equals("")) {
                    CommodityDetailPageView.getPriceView(this.pageView).setText(this.detail.goodsInfo.promotionPrice);
                }
                if (!this.detail.goodsInfo.originalPrice.equals("")) {
                    // The original price line exists only when it has text. Non-empty text makes
                    // it visible and struck through, and empty text sets GONE so the line takes no
                    // space.
                    CommodityDetailPageView.getOriginalPriceView(this.pageView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getOriginalPriceView(this.pageView).setText(this.detail.goodsInfo.originalPrice);
                    // strike-through
                    CommodityDetailPageView.getOriginalPriceView(this.pageView).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    CommodityDetailPageView.getOriginalPriceView(this.pageView).setVisibility(View.GONE);
                }
                // Discount, sales volume and note follow the same show-or-GONE rule as the
                // original price.
                if (!this.detail.goodsInfo.discount.equals("")) {
                    CommodityDetailPageView.getDiscountView(this.pageView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getDiscountView(this.pageView).setText(this.detail.goodsInfo.discount);
                } else {
                    CommodityDetailPageView.getDiscountView(this.pageView).setVisibility(View.GONE);
                }
                if (!this.detail.goodsInfo.volume.equals("")) {
                    CommodityDetailPageView.getSalesView(this.pageView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getSalesView(this.pageView).setText(this.detail.goodsInfo.volume);
                } else {
                    CommodityDetailPageView.getSalesView(this.pageView).setVisibility(View.GONE);
                }
                if (!this.detail.goodsInfo.note.equals("")) {
                    CommodityDetailPageView.getNoteView(this.pageView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getNoteView(this.pageView).setText(this.detail.goodsInfo.note);
                } else {
                    CommodityDetailPageView.getNoteView(this.pageView).setVisibility(View.GONE);
                }
                // The buy button needs both button details in the data and a stored buy action, or
                // it is hidden; with both present, the visible flag decides. For example, visible
                // true, disabled false and style 1 give the buy background and a
                // BuyButtonClickListener, while disabled true gives the disable background and no
                // listener.
                if (this.detail.goodsInfo.buttonDetails == null || CommodityDetailPageView.getBuyAction(this.pageView) == null) {
                    CommodityDetailPageView.getBuyButton(this.pageView).setVisibility(View.GONE);
                } else if (this.detail.goodsInfo.buttonDetails.visible) {
                    CommodityDetailPageView.getBuyButton(this.pageView).setVisibility(View.VISIBLE);
                    // A disabled button is still shown, clickable and labelled; only its
                    // background and the lack of a listener mark it as disabled.
                    CommodityDetailPageView.getBuyButton(this.pageView).setClickable(true);
                    CommodityDetailPageView.getBuyButtonLabel(this.pageView).setText(this.detail.goodsInfo.buttonDetails.label);
                    if (!this.detail.goodsInfo.buttonDetails.disabled) {
                         // Style 0 gives the disable background while the button stays enabled and
                         // gets a listener. A style other than 0, 1 or 2 keeps whatever background
                         // the button already had.
                         switch (this.detail.goodsInfo.buttonDetails.style) {
                              case 0:
                                  CommodityDetailPageView.getBuyButton(this.pageView).setBackgroundResource(R.drawable.bg_buttom_disable);
                                  break;
                              case 1:
                                  CommodityDetailPageView.getBuyButton(this.pageView).setBackgroundResource(R.drawable.bg_buttom_buy);
                                  break;
                              case 2:
                                  CommodityDetailPageView.getBuyButton(this.pageView).setBackgroundResource(R.drawable.bg_buttom_info);
                                  break;
                         }
                         CommodityDetailPageView.getBuyButton(this.pageView).setOnClickListener(new BuyButtonClickListener(this));
                    } else  CommodityDetailPageView.getBuyButton(this.pageView).setBackgroundResource(R.drawable.bg_buttom_disable);
                } else {
                    CommodityDetailPageView.getBuyButton(this.pageView).setVisibility(View.GONE);
                }
                // The info block depends on its title. An empty title hides the whole layout,
                // while an empty summary or description only leaves the text the layout already
                // had.
                if (this.detail.infoBlock.title.equals("")) {
                    CommodityDetailPageView.getInfoLayout(this.pageView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getInfoLayout(this.pageView).setVisibility(View.VISIBLE);
                	if (!this.detail.infoBlock.title.equals("")) {
                        CommodityDetailPageView.getInfoTitleView(this.pageView).setText(this.detail.infoBlock.title);
                    }
                    if (!this.detail.infoBlock.summary.equals("")) {
                        CommodityDetailPageView.getInfoSummaryView(this.pageView).setText(this.detail.infoBlock.summary);
                    }
                    if (!this.detail.infoBlock.description.equals("")) {
                        CommodityDetailPageView.getInfoDescriptionView(this.pageView).setText(this.detail.infoBlock.description);
                    }
                    // The whole info layout becomes the tap target, and only when an info action
                    // was stored.
                    if (CommodityDetailPageView.getInfoAction(this.pageView) != null) {
                        CommodityDetailPageView.getInfoLayout(this.pageView).setOnClickListener(new InfoClickListener(this));
                    }
                }
                // The shop button follows the same visibility, style and listener rules as the buy
                // button. It is driven by the shop block's button details and the stored shop
                // action, with ShopInfoClickListener as the handler.
                if (this.detail.shopBlock.buttonDetails == null || CommodityDetailPageView.getShopAction(this.pageView) == null) {
                      CommodityDetailPageView.getShopButton(this.pageView).setVisibility(View.GONE);
                } else if (this.detail.shopBlock.buttonDetails.visible) {
                      CommodityDetailPageView.getShopButton(this.pageView).setVisibility(View.VISIBLE);
                      CommodityDetailPageView.getShopButton(this.pageView).setClickable(true);
                      CommodityDetailPageView.getShopButtonLabel(this.pageView).setText(this.detail.shopBlock.buttonDetails.label);
                     if (!this.detail.shopBlock.buttonDetails.disabled) {
                          switch (this.detail.shopBlock.buttonDetails.style) {
                               case 0:
                                   CommodityDetailPageView.getShopButton(this.pageView).setBackgroundResource(R.drawable.bg_buttom_disable);
                                   break;
                               case 1:
                                  CommodityDetailPageView.getShopButton(this.pageView).setBackgroundResource(R.drawable.bg_buttom_buy);
                                  break;
                               case 2:
                                   CommodityDetailPageView.getShopButton(this.pageView).setBackgroundResource(R.drawable.bg_buttom_info);
                                   break;
                         }
                         CommodityDetailPageView.getShopButton(this.pageView).setOnClickListener(new ShopInfoClickListener(this));
                     } else CommodityDetailPageView.getShopButton(this.pageView).setBackgroundResource(R.drawable.bg_buttom_disable);
                } else {
                     CommodityDetailPageView.getShopButton(this.pageView).setVisibility(View.GONE);
                }
                // The service block depends on its name; the image, icon and click set-up all
                // happen only in the shown branch.
                if (this.detail.serviceBlock.name.equals("")) {
                    CommodityDetailPageView.getServiceLayout(this.pageView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getServiceLayout(this.pageView).setVisibility(View.VISIBLE);
                    if (!this.detail.serviceBlock.imageUrl.equals("")) {
                        // The view's current width, passed through dipToPx, sets both sides of the
                        // requested image; getWidth() is 0 until the view has been laid out.
                        int imageSize = DisplayUtil.dipToPx(this.activity, (float)CommodityDetailPageView.getServiceImageView(this.pageView).getWidth());
                        CommodityDetailPageView.getActivity(this.pageView).activityHelper.loadImage(this.activity, ApiClient.getImageUrl(this.activity, this.detail.serviceBlock.imageUrl, imageSize, imageSize), CommodityDetailPageView.getServiceImageView(this.pageView), CommodityDetailPageView.getActivity(this.pageView).iconBitmap, 0, 0, null, 0);
                    }
                    if (!this.detail.serviceBlock.name.equals("")) {
                        CommodityDetailPageView.getServiceNameView(this.pageView).setText(this.detail.serviceBlock.name);
                    }
                    if (!this.detail.serviceBlock.iconName.equals("")) {
                        // 0 means no bundled drawable, so the icon is loaded remotely
                        int iconRes = DisplayUtil.getDrawableId(CommodityDetailPageView.getActivity(this.pageView), this.detail.serviceBlock.iconName);
                        if (iconRes == 0) {
                            // The remote load uses the icon name itself as the URL, without going
                            // through getImageUrl, and sizes it by the icon view's current width
                            // and height.
                            CommodityDetailPageView.getActivity(this.pageView).activityHelper.loadImage(this.activity, this.detail.serviceBlock.iconName, CommodityDetailPageView.getServiceIconView(this.pageView), CommodityDetailPageView.getActivity(this.pageView).iconBitmap, CommodityDetailPageView.getServiceIconView(this.pageView).getWidth(), CommodityDetailPageView.getServiceIconView(this.pageView).getHeight(), "png", 1);
                        } else {
                            CommodityDetailPageView.getServiceIconView(this.pageView).setImageResource(iconRes);
                        }
                    }
                    if (CommodityDetailPageView.getServiceAction(this.pageView) != null) {
                        // The click goes on the service entry view, not the whole service layout,
                        // and only when a service action was stored.
                        CommodityDetailPageView.getServiceEntryView(this.pageView).setOnClickListener(new ServiceClickListener(this));
                    }
                }
                // The tests run in order, so get(0) is reached only for a non-null, non-empty
                // list. Only the first item's image URL is checked, so later items with an empty
                // URL still get rows, just without an image load.
                if (this.detail.goodsItems == null || this.detail.goodsItems.size() == 0 || ((GoodsItem)this.detail.goodsItems.get(0)).imageUrl.equals("")) {
                	CommodityDetailPageView.getGoodsLayout(this.pageView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getGoodsLayout(this.pageView).setVisibility(View.VISIBLE);
                    // A new adapter is built on each run from the list that setGoodsItems stored
                    // above.
                    CommodityDetailPageView.getGoodsListView(this.pageView).setAdapter(new GoodsAdapter(this.pageView, CommodityDetailPageView.getActivity(this.pageView)));
                }
                // The share button is set up for every detail that has goods info, whatever the
                // other data holds.
                CommodityDetailPageView.getShareButton(this.pageView).setImageResource(R.drawable.button_icon_share);
                CommodityDetailPageView.getShareButton(this.pageView).setOnClickListener(new CommodityShareClickListener(this));
            }
        }
        // This runs whether detail was null or not, so the loading view is finished in both cases.
        CommodityDetailPageView.getActivity(this.pageView).onLoadFinished(CommodityDetailPageView.getLoadingView(this.pageView));
    }
}
