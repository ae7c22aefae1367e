/*
 * Shows an app page bundled as HTML in a plain WebView, with JavaScript on, and passes every link
 * to ApiClient.handleUrl to decide whether the WebView loads it. Back walks the WebView history
 * first and only on the first page asks whether to leave the app.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.ApiClient;
import unnamed.ExitCancelListener;
import unnamed.ExitConfirmListener;

/**
 * Web mode 2: the app bundled as HTML in assets/www (extra "url"), shown without a Cordova
 * runtime: the page in a plain WebView, app links through ApiClient.handleUrl, and the app's own
 * exit question on back from the first page.
 */
public class PhoneGap extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered with the application's activity manager, as the launcher is, so it is tracked
		// with the app's other screens.
		MyApplication.activityManager.addActivity(this);
		setContentView(webView = new WebView(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from loading the URL, so the page navigates
				// only when handleUrl reports loadInWebView; otherwise the WebView stays where it
				// is.
				return !ApiClient.handleUrl(PhoneGap.this, url).loadInWebView;
			}
		});
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack())
			webView.goBack();
		else
			new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, new ExitConfirmListener(this))
					.setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
	}
}
