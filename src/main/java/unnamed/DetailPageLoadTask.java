package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.LayoutRelative;
import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;
import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;
import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

/**
 * Loads a detail page. It either opens the page in a BaseActivity by target or, for a negative
 * target, renders it into the container by uiControl.
 */
public final class DetailPageLoadTask extends AsyncTask {
	private Context				context = null;
	private ActionItem			actionItem = null;
	private Intent				intent = null;
	private String				param = null;
	private int					target = -1;
	private ClickTarget			innerItem = null;
	private PageDetail		pageInfo = null;
	private ProgressDialog		progressDialog	= null;
	private LayoutRelative		container = null;
	private RelativeLayout.LayoutParams		layoutParams = null;

	public DetailPageLoadTask(Context context, ActionItem actionItem,
			Intent intent, String param, int target,
			ClickTarget innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)	{
		this.context = context;
		this.actionItem = actionItem;
		this.intent = null;
		this.target = target;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.param = param == null ? "" : param;

		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadDetailPage();
	}

	@Override
	protected final void onPostExecute(Object params) {
		// A failed status posts its message. A null page, left by an exception that posted its own
		// message, only dismisses the spinner.
		if (pageInfo != null && pageInfo.statusInfo.success) {
			if (target >= 0) {
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("HtmlPageInfo", pageInfo);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);

				// Without keepHistory the opened activity is not kept in history.
				if (!actionItem.keepHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

				// A target above 1 builds the intent but starts nothing. Target 1 and the error
				// path need the context to be an Activity.
				if (target == 0)
					context.startActivity(intent);
				else if (target == 1)
					((Activity) context).startActivityForResult(intent,
							60234);
			} else	{
				// The view class follows uiControl and must match the request kind chosen in
				// loadDetailPage. Unlisted values, including 1, get ContentShowView like 0.
				switch (actionItem.uiControl) {
				case 0 : {
					ContentShowView listView = new ContentShowView(context);
					listView.setLayoutParams(layoutParams);
					listView.bind((BaseActivity) context, actionItem, pageInfo);
					container.addView(listView);
				} break;
				case 2 : {
					CommodityDetailPageView commodityDetailView = new CommodityDetailPageView(context);
					commodityDetailView.setLayoutParams(layoutParams);
					commodityDetailView.bind((BaseActivity) context, actionItem, pageInfo);
					container.addView(commodityDetailView);
				} break;
				case 3 : {
					WeiboDetailPageView weiboDetailView = new WeiboDetailPageView(context);
					weiboDetailView.setLayoutParams(layoutParams);
					weiboDetailView.bind((BaseActivity) context, actionItem, pageInfo);
					container.addView(weiboDetailView);
				} break;
				// 301 shares the special request with 3 but gets its own person view.
				case 301 : {
					PersonDetailPageView personDetailView = new PersonDetailPageView(context);
					personDetailView.setLayoutParams(layoutParams);
					personDetailView.bind((BaseActivity) context, actionItem, pageInfo);
					container.addView(personDetailView);
				} break;
				default : {
					ContentShowView listView = new ContentShowView(context);
					listView.setLayoutParams(layoutParams);
					listView.bind((BaseActivity) context, actionItem, pageInfo);
					container.addView(listView);
				} break;
				}
			}
		} else	{
			if (pageInfo != null)
				ActionLauncher.postToUi((Activity) context, pageInfo.statusInfo.message, pageInfo.statusInfo);
		}

		progressDialog.dismiss();

		super.onPostExecute(params);
	}

	private PageDetail loadDetailPage() {
		try {
			// The request follows uiControl. Type 2 makes a plain detail request at fixed width
			// 200; 3 and 301 make the special request. Both pass an empty source id and true as
			// the last flag. Every other type is sized to the screen and passes the real sourceId,
			// the NoOptimize setting and false.
			switch (actionItem.uiControl) {
				case 2:
					pageInfo = ApiClient.requestDetailPage(context, actionItem.zid,
							actionItem.actionId, "", actionItem.actionParam + param, 1, 0, "",
							"", 200, actionItem, true);	
				break;

				case 3:
				case 301:
					pageInfo = ApiClient.requestSpecialDetailPage(context, actionItem.zid,
							actionItem.actionId, "", actionItem.actionParam + param, 1, 0, "",
							"", 200, actionItem, true);	
				break;

				default: {
					// calculate the width of page
					DisplayMetrics dm = new DisplayMetrics();
					((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(
							dm);

					// Example: a 720 px wide screen gives 680. Only a result of exactly 0, from a
					// 40 px width, falls back to 280.
					int w = dm.widthPixels - 40;

					if (w == 0)
						w = 280;

					// Read from the "htmlshow" preferences with a default of 0. Only this branch
					// uses it; the others pass 0.
					int noOptimize = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
					pageInfo = ApiClient.requestDetailPage(context, actionItem.zid,
							actionItem.actionId, actionItem.sourceId, actionItem.actionParam + param, 1, noOptimize, "",
							"", w, actionItem, false);	
				} break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ActionLauncher.postToUi((Activity) context, e.getMessage(), null);
			progressDialog.dismiss();
		}

		return pageInfo;
	}
}
