/*
 * Runs the Alipay pay call on a new thread and posts its result to a handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.alipay.android.app.AlixPay;

/**
 * Hands the order to the Alipay app on a thread; its result string comes back to the handler as
 * a message with the given what.
 */
final class AlipayExecutor {
	boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		new Thread(() -> handler.sendMessage(handler.obtainMessage(what, AlixPay.pay(orderInfo)))).start();
		// Always true, returned before the payment finishes; the outcome arrives only through the
		// handler.
		return true;
	}
}
