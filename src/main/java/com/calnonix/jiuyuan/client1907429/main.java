/*
 * Runs the app's home screen. onCreate finds the home views and asks the enabled location
 * providers for updates, and it starts the load itself only when no provider listens.
 * StartupLoader and its helpers reach this activity's views, preferences, latch and flags through
 * the static accessors, so these fields are shared between the worker thread and the UI thread.
 * setLoadingContent brackets each load: when a load begins it resets the advertisement latch and
 * the splash flag, and when a load ends it starts any start-up that startInit queued in the
 * meantime.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.CancelClickListener;
import unnamed.LocationHandler;
import unnamed.PreferenceStore;
import unnamed.StartupLoader;

/**
 * The launcher: the home screen with its splash, advertisement, channel grid or list and bottom
 * tabs. The content is loaded by StartupLoader on a worker thread, started by the first location
 * fix or, with no location provider on, at once.
 */
public class main extends Activity {
	public static boolean loggedIn = false;
	public static boolean autoRegistered = false;
	private static boolean contentReady = false;

	public ActivityHelper imageLoader;

	/**
	 * Bound to the main looper, so runnables posted from the worker thread, such as hideSplash,
	 * run on the UI thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final StartupLoader startupLoader = new StartupLoader(this);
	/**
	 * This class only holds the list; others fill and read it through getGridItems.
	 */
	private final ArrayList<HashMap<String, Object>> gridItems = new ArrayList<>();
	private ArrayList<ActionItem> tabs = new ArrayList<>();
	/**
	 * volatile because both the loader thread and the UI thread read it; changes go through
	 * setLoadingContent.
	 */
	private volatile boolean loadingContent = false;
	/**
	 * Set when startInit arrives during a load, and cleared by setLoadingContent when that load
	 * ends.
	 */
	private boolean initPending = false;
	private volatile boolean splashImageLoaded = false;
	/**
	 * Replaced by a fresh single-count latch each time a load begins, so a waiter never sees a
	 * latch released by an earlier load.
	 */
	private CountDownLatch advLatch = new CountDownLatch(1);
	/**
	 * volatile so a value set on one thread is seen on another.
	 */
	private volatile AppConfig contentResult;
	private PreferenceStore prefs;
	private LocationManager locationManager;
	private LocationHandler locationHandler;
	private Location location;
	private GridView gridView, tabGrid;
	private ListView listView;
	private WebView webView;
	private ViewGroup moduleLayout;
	private ModulePageLayout moduleLoader;
	private View splashView;
	/**
	 * Kept as one instance so that onDestroy can remove it from uiHandler.
	 */
	private final Runnable hideSplash = new Runnable() {
		@Override
		public void run() {
			splashView.setVisibility(View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		setContentView(R.layout.main);
		imageLoader = new ActivityHelper(this);
		gridView = findViewById(R.id.gridview);
		listView = findViewById(R.id.listview);
		tabGrid = findViewById(R.id.tabgrid);
		webView = findViewById(R.id.webview);
		moduleLayout = findViewById(R.id.modulelayout);
		splashView = findViewById(R.id.advlayout);
		// Server HTML as the home screen shows once it has loaded.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				view.setVisibility(View.VISIBLE);
				findViewById(R.id.splash).setVisibility(View.GONE);
				findViewById(R.id.catall).setVisibility(View.VISIBLE);
			}
		});

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationHandler = new LocationHandler(this);
		boolean listening = false;
		// Both providers are tried, and either one being enabled counts as listening.
		for (String provider : new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER }) {
			try {
				if (locationManager.isProviderEnabled(provider)) {
					// Zero time and zero distance ask for every update, delivered on the main
					// looper.
					locationManager.requestLocationUpdates(provider, 0, 0, locationHandler, Looper.getMainLooper());
					listening = true;
				}
			} catch (RuntimeException e) {
				// no such provider, or no location permission: load without a location
			}
		}
		// With no provider listening no fix can start the load, so it starts here.
		if (!listening) {
			ApiClient.log("loadContent 1");
			startLoad();
		}
	}

	private void startLoad() {
		// The flag is set before the thread starts, so a startInit that arrives meanwhile is
		// queued instead of starting a second load.
		setLoadingContent(this, true);
		new Thread(startupLoader).start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// StartupLoader reads the extras from the current intent.
		setIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Login or registration from the first-run dialog.
		if (requestCode == 1 && resultCode == RESULT_OK)
			startInit(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first press, so holding the key opens a single
		// dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, (dialog, which) -> MyApplication.instance.finishAllActivities())
					.setNegativeButton(R.string.cancel, new CancelClickListener(this)).show();
			// Consuming the key stops the default back action from finishing this activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Stops location updates so the handler no longer reaches this activity, and drops any
		// pending hideSplash for the same reason.
		locationManager.removeUpdates(locationHandler);
		uiHandler.removeCallbacks(hideSplash);
		super.onDestroy();
	}

	/** Keeps the list itself: the home screen appends its Options entry to it. */
	public void setMenu(ArrayList<ActionItem> menu) {
		tabs = menu;
	}

	/** Runs the start-up again, as after an account was made or signed in; during a load, once it ends. */
	public static synchronized void startInit(Context context) {
		// Synchronized on the class, as setLoadingContent is, so checking loadingContent and
		// queueing a start-up cannot interleave with a load ending. A context that is not this
		// activity is ignored.
		if (context instanceof main && !((main) context).loadingContent)
			((main) context).startLoad();
		else if (context instanceof main)
			((main) context).initPending = true;
	}

	/** The signed-in home is what the rest of the load builds; nothing is needed before it. */
	public static void openMainContent(main m) {
		ApiClient.log("openMainContent");
	}

	public static boolean isServiceRunning(main m, String className) {
		ActivityManager am = (ActivityManager) m.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
			// Compares the full class name exactly against every running service.
			if (info.service.getClassName().equals(className))
				return true;
		}
		return false;
	}

	/** MD5 of the app's signing certificate and the session, in hex. */
	public static String getSoftSign(main m, String loginStr) {
		try {
			Signature[] signatures = m.getPackageManager().getPackageInfo(m.getPackageName(),
					PackageManager.GET_SIGNATURES).signatures;
			// The first signing certificate, when there is one, and then the UTF-8 bytes of
			// loginStr go into one digest.
			MessageDigest md = MessageDigest.getInstance("MD5");
			if (signatures != null && signatures.length > 0)
				md.update(signatures[0].toByteArray());
			md.update(loginStr.getBytes("UTF-8"));
			// BigInteger with sign 1 reads the digest as a positive number; toString(16) drops
			// leading zeros, so the hex can be shorter than 32 characters.
			return new BigInteger(1, md.digest()).toString(16);
		} catch (Exception e) {
			// Any failure, including a null loginStr, gives an empty string.
			return "";
		}
	}

	public static Handler getUiHandler(main m) {
		return m.uiHandler;
	}

	public static void setPreferenceStore(main m, PreferenceStore store) {
		m.prefs = store;
	}

	public static PreferenceStore getPrefs(main m) {
		return m.prefs;
	}

	public static void setContentResult(main m, AppConfig result) {
		m.contentResult = result;
	}

	public static AppConfig getContentResult(main m) {
		return m.contentResult;
	}

	public static synchronized void setLoadingContent(main m, boolean loading) {
		// Only a change from idle to loading resets the latch and the splash flag; a second true
		// during a load keeps the current latch.
		if (loading && !m.loadingContent) {
			m.advLatch = new CountDownLatch(1);
			m.splashImageLoaded = false;
		}
		m.loadingContent = loading;
		// When a load ends with a start-up queued, the next load begins at once from the thread
		// that ended this one; startLoad sets the flag again inside this same lock.
		if (!loading && m.initPending) {
			m.initPending = false;
			m.startLoad();
		}
	}

	public static boolean isLoadingContent(main m) {
		return m.loadingContent;
	}

	public static StartupLoader getStartupLoader(main m) {
		return m.startupLoader;
	}

	public static void setContentReady(boolean ready) {
		contentReady = ready;
	}

	public static ArrayList<HashMap<String, Object>> getGridItems(main m) {
		return m.gridItems;
	}

	public static GridView getGridView(main m) {
		return m.gridView;
	}

	public static ListView getListView(main m) {
		return m.listView;
	}

	public static GridView getTabGrid(main m) {
		return m.tabGrid;
	}

	public static ArrayList<ActionItem> getTabs(main m) {
		return m.tabs;
	}

	public static WebView getWebView(main m) {
		return m.webView;
	}

	public static View getModuleLayout(main m) {
		return m.moduleLayout;
	}

	public static ModulePageLayout getModuleLoader(main m) {
		// Created on first use and added to the module container only once, so later calls return
		// the same layout; the first call must come from the UI thread because it adds a view.
		if (m.moduleLoader == null) {
			m.moduleLoader = new ModulePageLayout(m);
			m.moduleLayout.addView(m.moduleLoader);
		}
		return m.moduleLoader;
	}

	public static CountDownLatch getAdvLatch(main m) {
		return m.advLatch;
	}

	public static void setSplashImageLoaded(main m, boolean loaded) {
		m.splashImageLoaded = loaded;
	}

	public static boolean shouldShowAdv(main m) {
		// True only after setSplashImageLoaded(true) during the current load, because the start of
		// each load clears it.
		return m.splashImageLoaded;
	}

	public static View getSplashView(main m) {
		return m.splashView;
	}

	public static Runnable getHideSplashRunnable(main m) {
		return m.hideSplash;
	}

	public static void setLocation(main m, Location location) {
		m.location = location;
	}

	public static Location getLocation(main m) {
		return m.location;
	}

	public static LocationManager getLocationManager(main m) {
		return m.locationManager;
	}
}
