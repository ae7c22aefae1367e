// Stand-in for the UnionPay payment plug-in, a billing host that is not rebuilt. It contacts
// nobody and answers every transaction unpaid ("cancel"); only a test's own call sets another
// answer. Installing it only marks it present.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PayActivity extends Activity {
	/** Test hooks: whether the plug-in is present, and its answer: success, fail or cancel. */
	public static boolean installed;
	public static String answer = "cancel";

	public static void install(Context context) {
		installed = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Ignores the launch intent; the real plug-in shows payment screens before answering.
		setResult(RESULT_OK, new Intent().putExtra("pay_result", answer));
		finish();
	}
}
