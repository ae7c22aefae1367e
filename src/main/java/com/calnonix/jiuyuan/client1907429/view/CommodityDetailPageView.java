/*
 * Inflates the detail layout and keeps the loaded PageDetail, plus the actions, pictures and goods
 * list a binder needs. Its views are exposed through static accessors that look each one up by id
 * on every call. bind binds the first detail at once. Later loads run loadTask on a new thread
 * behind a progress dialog, started by startLoading, and end in setUI on success or in
 * showPageData on failure. Both ends clear the loading flag, which startLoading checks before it
 * starts a load.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CommodityDetailBinder;
import unnamed.CommodityLoadListener;
import unnamed.CommodityRefreshListener;
import unnamed.GoodsDetail;
import unnamed.HtmlLoaderRunnable;
import unnamed.CommodityDetailOptionClickListener;
import unnamed.PageData;
import unnamed.PageDetail;

/**
 * Detail style 2: a product or service (PageDetail.CObject.GoodsDetail) with its pictures, price,
 * buy and shop buttons, info and service blocks and related goods; CommodityDetailBinder fills it.
 */
public class CommodityDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item, buyAction, infoAction, shopAction, serviceAction;
	private PageDetail result;
	/**
	 * Created with the view, so it posts to the looper of the constructing thread; setUI uses it
	 * so that binding can be requested from any thread.
	 */
	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private final Runnable loadTask = new HtmlLoaderRunnable(this);
	/**
	 * Checked by startLoading; setUI and showPageData clear it, and in this class only setLoading
	 * sets it.
	 */
	private boolean loading;
	/**
	 * pictures and goodsItems are set and read only through the static accessors; nothing in this
	 * class fills them.
	 */
	private String[] pictures;
	private ArrayList goodsItems;

	public CommodityDetailPageView(Context context) {
		super(context);
		// Inflating in the constructor lets every find call below work from creation on, even
		// before bind.
		inflate(context, R.layout.detailpage_commodity, this);
	}

	/**
	 * detail and its cObject must not be null, because the first bind reads cObject.goodsDetail
	 * straight away. The progress dialog is made here, so startLoading and showPageData need bind
	 * to have run.
	 */
	public void bind(BaseActivity activity, ActionItem item, PageDetail detail) {
		this.activity = activity;
		this.item = item;
		this.result = detail;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		activity.setResultCallback(new CommodityLoadListener(this));
		activity.setResumeCallback(new CommodityRefreshListener(this));
		setUI(activity, detail.cObject.goodsDetail);
	}

	/** Binds a loaded GoodsDetail on the UI thread; the load is over. */
	public void setUI(BaseActivity activity, GoodsDetail detail) {
		// Cleared before the post, so a new load may start while the binding is still waiting in
		// the queue.
		loading = false;
		// Posting lets a loader thread call setUI; the binder then runs on the handler's thread.
		handler.post(new CommodityDetailBinder(this, detail, activity));
	}

	/** A failed load: its message, its actions, retry unless barred, and close. */
	public void showPageData(BaseActivity activity, PageData data) {
		// Unlike setUI, this dismisses the dialog and builds and shows the AlertDialog directly,
		// so it has to be called on the UI thread.
		loading = false;
		progressDialog.dismiss();
		// Same entries as the article view's failure dialog: the data's actions, then retry unless
		// noRetry is set, then close. The click listener receives the same array.
		CharSequence[] options = ContentShowView.options(activity, data);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(activity.getString(R.string.prompt) + ":" + data.message)
				.setItems(options, new CommodityDetailOptionClickListener(this, data, activity, options)).show();
	}

	public static void startLoading(CommodityDetailPageView v, BaseActivity activity) {
		// If loading is already true nothing happens; this method does not set the flag itself.
		if (!v.loading) {
			v.progressDialog.show();
			// Each call starts a new thread. The dialog is shown first, so it is already up before
			// any result can dismiss it.
			new Thread(v.loadTask).start();
		}
	}

	/**
	 * The generic return is an unchecked cast, so asking for a view as the wrong type fails with
	 * ClassCastException at the caller, and an id missing from the layout gives null.
	 */
	private static <T extends View> T find(CommodityDetailPageView v, int id) {
		return v.findViewById(id);
	}

	public static BaseActivity getActivity(CommodityDetailPageView v) { return v.activity; }
	public static ActionItem getItem(CommodityDetailPageView v) { return v.item; }
	public static PageDetail getResult(CommodityDetailPageView v) { return v.result; }
	public static void setResult(CommodityDetailPageView v, PageDetail result) { v.result = result; }
	public static Handler getHandler(CommodityDetailPageView v) { return v.handler; }
	public static ProgressDialog getProgressDialog(CommodityDetailPageView v) { return v.progressDialog; }
	public static Runnable getLoadTask(CommodityDetailPageView v) { return v.loadTask; }
	public static boolean isLoading(CommodityDetailPageView v) { return v.loading; }
	public static void setLoading(CommodityDetailPageView v, boolean loading) { v.loading = loading; }
	public static ActionItem getBuyAction(CommodityDetailPageView v) { return v.buyAction; }
	public static void setBuyAction(CommodityDetailPageView v, ActionItem a) { v.buyAction = a; }
	public static ActionItem getInfoAction(CommodityDetailPageView v) { return v.infoAction; }
	public static void setInfoAction(CommodityDetailPageView v, ActionItem a) { v.infoAction = a; }
	public static ActionItem getShopAction(CommodityDetailPageView v) { return v.shopAction; }
	public static void setShopAction(CommodityDetailPageView v, ActionItem a) { v.shopAction = a; }
	public static ActionItem getServiceAction(CommodityDetailPageView v) { return v.serviceAction; }
	public static void setServiceAction(CommodityDetailPageView v, ActionItem a) { v.serviceAction = a; }
	public static String[] getPictures(CommodityDetailPageView v) { return v.pictures; }
	public static void setPictures(CommodityDetailPageView v, String[] pictures) { v.pictures = pictures; }
	public static ArrayList getGoodsItems(CommodityDetailPageView v) { return v.goodsItems; }
	public static void setGoodsItems(CommodityDetailPageView v, ArrayList items) { v.goodsItems = items; }
	/**
	 * Each of these lookups searches the inflated tree on every call; nothing is cached.
	 */
	public static View getLoadingView(CommodityDetailPageView v) { return find(v, R.id.cd_loading); }
	public static ImageView getPictureView(CommodityDetailPageView v) { return find(v, R.id.cd_picture); }
	public static TextView getTitleView(CommodityDetailPageView v) { return find(v, R.id.cd_title); }
	public static TextView getSubtitleView(CommodityDetailPageView v) { return find(v, R.id.cd_subtitle); }
	public static TextView getPriceView(CommodityDetailPageView v) { return find(v, R.id.cd_price); }
	public static TextView getOriginalPriceView(CommodityDetailPageView v) { return find(v, R.id.cd_originalprice); }
	public static TextView getDiscountView(CommodityDetailPageView v) { return find(v, R.id.cd_discount); }
	public static TextView getSalesView(CommodityDetailPageView v) { return find(v, R.id.cd_sales); }
	public static TextView getNoteView(CommodityDetailPageView v) { return find(v, R.id.cd_note); }
	public static View getBuyButton(CommodityDetailPageView v) { return find(v, R.id.cd_buy); }
	public static TextView getBuyButtonLabel(CommodityDetailPageView v) { return find(v, R.id.cd_buylabel); }
	public static View getShopButton(CommodityDetailPageView v) { return find(v, R.id.cd_shop); }
	public static TextView getShopButtonLabel(CommodityDetailPageView v) { return find(v, R.id.cd_shoplabel); }
	public static ImageView getShareButton(CommodityDetailPageView v) { return find(v, R.id.cd_share); }
	public static View getInfoLayout(CommodityDetailPageView v) { return find(v, R.id.cd_info); }
	public static TextView getInfoTitleView(CommodityDetailPageView v) { return find(v, R.id.cd_infotitle); }
	public static TextView getInfoSummaryView(CommodityDetailPageView v) { return find(v, R.id.cd_infosummary); }
	public static TextView getInfoDescriptionView(CommodityDetailPageView v) { return find(v, R.id.cd_infodescription); }
	public static View getServiceLayout(CommodityDetailPageView v) { return find(v, R.id.cd_service); }
	public static View getServiceEntryView(CommodityDetailPageView v) { return find(v, R.id.cd_serviceentry); }
	public static ImageView getServiceImageView(CommodityDetailPageView v) { return find(v, R.id.cd_serviceimage); }
	public static TextView getServiceNameView(CommodityDetailPageView v) { return find(v, R.id.cd_servicename); }
	public static ImageView getServiceIconView(CommodityDetailPageView v) { return find(v, R.id.cd_serviceicon); }
	public static View getGoodsLayout(CommodityDetailPageView v) { return find(v, R.id.cd_goods); }
	public static ListView getGoodsListView(CommodityDetailPageView v) { return find(v, R.id.cd_goodslist); }
}
