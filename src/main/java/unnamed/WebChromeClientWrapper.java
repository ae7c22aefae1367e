/*
 * Forwards every WebChromeClient callback it overrides to the wrapped client and returns that
 * client's answer unchanged. The class is public and not final, so a subclass can override a
 * single callback to add behaviour and call super to keep the wrapped client's handling for the
 * rest.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

public class WebChromeClientWrapper extends WebChromeClient {

	/**
	 * All callbacks go to this client, which is set at construction and never replaced.
	 */
	private WebChromeClient delegate;

	public WebChromeClientWrapper(WebChromeClient client) {
		delegate = client;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		delegate.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		delegate.onReceivedTitle(view, title);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		delegate.onReceivedIcon(view, icon);
	}

	@Override
	public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
		delegate.onReceivedTouchIconUrl(view, url, precomposed);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// The callback is passed through untouched, so calling onCustomViewHidden is up to the
		// wrapped client.
		delegate.onShowCustomView(view, callback);
	}

	@Override
	public void onHideCustomView() {
		delegate.onHideCustomView();
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		// The wrapped client's answer tells the WebView whether that client will supply the new
		// window through resultMsg; false means no window is created.
		return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
	}

	@Override
	public void onRequestFocus(WebView view) {
		delegate.onRequestFocus(view);
	}

	@Override
	public void onCloseWindow(WebView window) {
		delegate.onCloseWindow(window);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// A true result means the wrapped client has taken over the dialog and must confirm or
		// cancel the JsResult itself; false lets the WebView show its own.
		return delegate.onJsAlert(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		return delegate.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		// As with alerts, returning true hands the prompt to the wrapped client, which then
		// answers through the JsPromptResult.
		return delegate.onJsPrompt(view, url, message, defaultValue, result);
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
		return delegate.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
			long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
		delegate.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota,
				quotaUpdater);
	}

	@Override
	public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
		delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		delegate.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		delegate.onGeolocationPermissionsHidePrompt();
	}

	@Override
	public boolean onJsTimeout() {
		return delegate.onJsTimeout();
	}

	@Override
	@Deprecated
	public void onConsoleMessage(String message, int lineNumber, String sourceID) {
		// The deprecated three-argument form is forwarded separately from the ConsoleMessage form,
		// so a wrapped client that overrides either one still gets its calls.
		delegate.onConsoleMessage(message, lineNumber, sourceID);
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		return delegate.onConsoleMessage(consoleMessage);
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		return delegate.getDefaultVideoPoster();
	}

	@Override
	public View getVideoLoadingProgressView() {
		return delegate.getVideoLoadingProgressView();
	}

	@Override
	public void getVisitedHistory(ValueCallback callback) {
		delegate.getVisitedHistory(callback);
	}

	@Override
	public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
		// Returning true obliges the wrapped client to call the callback with the chosen files or
		// null; false makes the WebView treat the chooser as not shown.
		return delegate.onShowFileChooser(view, callback, params);
	}
}
