// Stand-in for the Alipay app (package com.alipay.android.app), a billing host that is not
// rebuilt. It contacts nobody and answers every order unpaid, as a user who cancels; only a
// test's own call sets another answer.
package com.alipay.android.app;

public final class AlixPay {
	/** Test hook: the result string handed back for the next orders. */
	public static String answer = "resultStatus={6001};memo={cancelled by the user};result={}";
	/** The last order handed in. */
	public static String lastOrder;

	public static String pay(String orderInfo) {
		lastOrder = orderInfo;
		return answer;
	}
}
