/*
 * Handles what=1 messages that carry a payment result string. It closes the progress dialog, reads
 * the status and checks the signature with the stored pay response's signKey, then finishes the
 * activity or shows an alert. Other message codes are only passed on to Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.calnonix.jiuyuan.client1907429.PaylistActivity;
import com.calnonix.jiuyuan.client1907429.R;

/**
 * 继承Handler类处理信息.
 */
public final class PayResultHandler extends Handler {

	/** 所属操作Activity. */
	private PaylistActivity activity;

	/**
	 * 构造器.
	 */
	public PayResultHandler(final PaylistActivity paramActivity) {
		super();
		this.activity = paramActivity;
	}

	/**
	 * 处理信息.
	 */
	@Override
	public final void handleMessage(final Message msg) {
		try {
			String result = (String) msg.obj;
			switch (msg.what) {
			case 1:
				/** 关闭提示框. */
				this.activity.dismissProgress();
				try {
					// Extracts the status together with its braces: for
					// "resultStatus={9000};memo=", index2 points just past "resultStatus=", index1
					// finds the "}", and the substring is "{9000}".
					int index1 = result
							.indexOf("resultStatus=");
					int index2 = index1
							+ "resultStatus="
									.length();
					index1 = result.indexOf("}", index2);
					String status = result.substring(index2, index1 + 1);

					PayResultParser resultParser = new PayResultParser(result);
					int checkResult = resultParser.checkSign(
							PaylistActivity.getPayResponse(this.activity).signKey);
					// A checkSign result of 1 counts as a failed signature, and the status is then
					// not looked at.
					if (checkResult == 1) {
						ApiClient.showAlert(this.activity, this.activity
								.getString(R.string.prompt),
								this.activity.getResources().getString(
										R.string.check_sign_failed),
								android.R.drawable.ic_dialog_alert);
					} else if (status.equals("{9000}")) {
						this.activity.setResult(this.activity.payInfo.uiControl);
						this.activity.finish();
					} else {
						// Any other status is mapped to a string resource by name, e.g. "{4000}"
						// gives "alpay_error_4000".
						ApiClient.showAlert(this.activity, this.activity
								.getString(R.string.prompt), this.activity
								.getString(this.activity
										.getResources().getIdentifier(
												"alpay_error_"
														+ status.substring(1,
																status.length() - 1),
												"string", this.activity
														.getPackageName())),
								R.drawable.infoicon);
					}
				} catch (Exception e) {
					// Any failure above, such as a missing "}" or no string resource for the
					// status, falls back to an alert that shows the raw result text.
					e.printStackTrace();
					/** 提示交易状态. */
					ApiClient.showAlert(this.activity, this.activity
							.getString(R.string.prompt), result,
							R.drawable.infoicon);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			// The outer catch only logs, so a bad message, e.g. one whose obj is not a String,
			// never propagates out of the handler.
			e.printStackTrace();
		}
	}
}
