/*
 * At process start, stores the static instance, creates the WeChat API with a null app ID, starts
 * BMapManager with a GeneralErrorListener, and creates the CookieSyncManager. OpenActivities is
 * one static list. Activities register through addActivity, and finishAllActivities finishes every
 * entry that is not already finishing and then empties the list.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.GeneralErrorListener;

/**
 * The application: keeps the open activities so that exit can close them all, and sets up the
 * WeChat API and the map manager (whose error listener clears initialized).
 */
public class MyApplication extends Application {
	public static MyApplication instance;

	public static final OpenActivities activityManager = new OpenActivities();

	public static IWXAPI wxApi;

	/** Set before the app leaves its native screens for a web mode. */
	public static boolean webModeStarted = false;

	/**
	 * Starts true.
	 */
	public boolean initialized = true;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this, null);
		new BMapManager(this).init(null, new GeneralErrorListener());
		android.webkit.CookieSyncManager.createInstance(this);
	}

	public void finishAllActivities() {
		activityManager.finishAll();
	}

	/** The activities opened since start, in order. */
	public static final class OpenActivities {
		private final ArrayList<Activity> activities = new ArrayList<>();

		public void addActivity(Activity activity) {
			// Walks backwards, so removing an index does not skip the entry that shifts into its
			// place.
			for (int i = activities.size() - 1; i >= 0; i--) {
				if (activities.get(i).isDestroyed())
					activities.remove(i);
			}
			activities.add(activity);
		}

		void finishAll() {
			for (Activity activity : activities) {
				if (!activity.isFinishing())
					activity.finish();
			}
			// Emptied after finishing, so a second call does nothing.
			activities.clear();
		}
	}
}
