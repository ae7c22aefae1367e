/*
 * Runs one payment order in two stages. doInBackground requests the order from the server on a
 * worker thread and stores the parsed PayResponse on PaylistActivity. onPostExecute, on the UI
 * thread, then uses that response to start the channel chosen by type: type 1 hands orderInfo and
 * the activity's pay handler to AlipayExecutor, type 2 hands orderInfo to UnionPayHelper.startPay,
 * and a failed request ends in a toast. The stored response is shared with PayResultHandler, which
 * later reads its signKey.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.calnonix.jiuyuan.client1907429.PaylistActivity;
import com.calnonix.jiuyuan.client1907429.R;

/**
 * 支付异步任务.
 */
public final class PayTask extends AsyncTask {
	/** 订单信息. */
	private ActionItem payInfo;

	/** 上下文. */
	private Context context;

	/** 支付类型 1支付宝 2银联. */
	private int type;
	
	/**
	 * Package-visible so InstallUnionPayListener can pass it to UnionPayHelper.installPlugin.
	 */
	final PaylistActivity activity;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return doPayment();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Never null, since doPayment always returns true or false.
		Boolean payResult = (Boolean) result;
		if (payResult) {
			try {
				switch (type) {
				case 1:
					// When pay returns true, the current progress dialog is closed and replaced by
					// a new one showing the paying text; when it returns false, nothing changes.
					if (new AlipayExecutor().pay(PaylistActivity.getPayResponse(this.activity).orderInfo,
							PaylistActivity.getPayHandler(this.activity), 1,
							this.activity)) {
						/** 关闭提示框. */
						this.activity.dismissProgress();
						/** 显示提示框. */
						PaylistActivity.setProgressDialog(this.activity, ApiClient
								.showProgress(this.activity, null,
										this.activity.getString(R.string.paying),
										false));
					}
					break;
				case 2:
					/** 关闭提示框. */
					this.activity.dismissProgress();
					/** 获取订单号. */
					String orderId = PaylistActivity.getPayResponse(this.activity).orderInfo;
					/** 启动银联支付功能. */
					int retCode = UnionPayHelper.startPay(this.activity, null, null,
							orderId, "00");
					// A non-zero code from startPay leads to a prompt whose OK button installs the
					// plugin and whose cancel button only closes it.
					if (retCode != 0) {
						/** 安装银联支付. */
						/** 提示对话框. */
						AlertDialog.Builder builder = new AlertDialog.Builder(
								this.activity);
						builder.setIcon(R.drawable.icon32x32)
								.setTitle(R.string.prompt)
								.setMessage(R.string.msg_install_unionpay)
								.setPositiveButton(R.string.button_ok,
										new InstallUnionPayListener(
												this))
								.setNegativeButton(R.string.button_cancel, 
										new CancelDismissListener(this));
						AlertDialog alert = builder.create();
						alert.show();
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				// Any exception while starting either channel is reported with the same toast as a
				// failed request.
				Toast.makeText(this.activity,
						R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
			}
		} else {
			// On a failed request, the progress dialog is closed before the toast appears.
			this.activity.dismissProgress();
			Toast.makeText(this.activity,
					R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	/**
	 * 构造函数.
	 * 
	 * @param paramActivity 所属Activity引用.
	 * @param paramPayInfo
	 *            支付信息.
	 * @param paramContext
	 *            上下文.
	 * @param paramType
	 *            支付类型.
	 */
	public PayTask(PaylistActivity paramActivity,
			final ActionItem paramPayInfo, final Context paramContext,
			final int paramType) {
		super();
		this.activity = paramActivity;
		this.payInfo = paramPayInfo;
		this.context = paramContext;
		this.type = paramType;
	}

	/**
	 * 执行支付.
	 * 
	 * @return 是否执行成功.
	 */
	private Boolean doPayment() {
		// Stays false when building the URL, the request or the parsing throws, so onPostExecute
		// takes the failure branch.
		boolean result = false;
		try {
			// actionParam is appended as is, so it must carry its own "&" separators; the common
			// params are added last.
			String url = AppConfig2.getServerUrl(this.context,
					this.payInfo.serverKey)
					+ "/pay/PayGet."
					+ AppConfig2.pageExtension
					+ "?ActionID="
					+ this.payInfo.actionId
					+ "&SourceID="
					+ this.payInfo.sourceId
					+ "&ZID="
					+ this.payInfo.zid
					+ this.payInfo.actionParam
					+ "&PayType=" + type
					+ "&UIControl="
					+ payInfo.uiControl
					+ AppConfig2.getCommonParams(this.context);
			// Caching is turned on only for a cacheTime of 0 or above, e.g. -1 passes false.
			PayResponse response = new PayResponse(HttpClient.request(this.context, url, this.payInfo.cacheTime,
					(this.payInfo.cacheTime >= 0), false));
			// The response is stored before success is read, so it exists on the activity even
			// when the status reports failure.
			PaylistActivity.setPayResponse(this.activity, response);
			result = PaylistActivity.getPayResponse(this.activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
