// Stand-in for the NdAnalytics SDK (an analytics service): sessions are not reported anywhere.
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {
	public static void onStartSession(Context context) {
	}

	public static void onStopSession(Context context) {
	}
}
