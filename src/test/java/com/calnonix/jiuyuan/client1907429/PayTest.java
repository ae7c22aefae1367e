/*
 * Tests the payment channel list that a product's buy button opens, and the hand-offs to the
 * dialer, browser and other apps. AlixPay and PayActivity keep static fields (answer, lastOrder,
 * installed) that the tests set to choose what each channel answers and to read back what was
 * sent. unpaid resets those fields before each test, so every test starts with a cancelled answer
 * and no UnionPay plug-in. openPayList walks from the home screen to the pay list. channel binds a
 * channel row from the adapter, so a click runs that row's own handler.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;

import com.alipay.android.app.AlixPay;
import com.calnonix.jiuyuan.client1907429.view.CListMapView;
import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;
import com.unionpay.uppay.PayActivity;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PoiOverlay;

/** Payment and hand-offs to the device (jobs 53-55), each from a page of the server's data. */
public class PayTest extends ServerTest {
	@Before
	public void unpaid() {
		// The string the Alipay call answers with; this status is shown with the alpay_error_6001
		// message in the first test.
		AlixPay.answer = "resultStatus={6001};memo={cancelled by the user};result={}";
		AlixPay.lastOrder = null;
		PayActivity.installed = false;
		PayActivity.answer = "cancel";
	}

	/** Job 53, Alipay: missing app offers an install; present, the order goes out and the unpaid answer shows. */
	@Test
	public void alipayOffersInstallThenSendsTheOrderAndShowsItUnpaid() {
		PaylistActivity pay = openPayList();
		// Two channels: Alipay at position 0 and UnionPay at position 1.
		assertEquals(2, channels(pay).getCount());
		channel(pay, 0).performClick();
		// The Alipay package is not installed yet, so the tap brings up the install prompt instead
		// of sending an order.
		waitFor(() -> app.getString(R.string.msg_install_alipay).equals(dialogMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		assertEquals("market://details?id=com.alipay.android.app", shadowOf(pay).getNextStartedActivity().getDataString());
		// Once the package is registered, the same tap sends the order. lastOrder records it, with
		// the product's subject and fee from the server's data.
		installAlipay();
		channel(pay, 0).performClick();
		waitFor(() -> app.getString(R.string.alpay_error_6001).equals(dialogMessage()));
		assertTrue(AlixPay.lastOrder.contains("subject=\"Phone X\"&total_fee=\"1799.00\""));
		// An unpaid answer leaves the pay list open.
		assertFalse(pay.isFinishing());
	}

	/** Job 53, UnionPay: missing plug-in offers an install; installed, it gets the order and its unpaid answer shows. */
	@Test
	public void unionPayOffersInstallThenShowsTheUnpaidAnswer() {
		PaylistActivity pay = openPayList();
		channel(pay, 1).performClick();
		waitFor(() -> app.getString(R.string.msg_install_unionpay).equals(dialogMessage()));
		// After the install prompt is accepted, the next tap fetches the order and starts the
		// plug-in for a result.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		channel(pay, 1).performClick();
		waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
		Intent order = shadowOf(pay).getNextStartedActivityForResult().intent;
		// The order number in the "tn" extra comes from the server and starts with p1.
		assertTrue(order.getStringExtra("tn").startsWith("p1"));
		// The plug-in answers "cancel", as set in unpaid, and the pay list reports that as
		// pay_failed.
		PayActivity plugin = Robolectric.buildActivity(PayActivity.class, order).setup().get();
		shadowOf(pay).receiveResult(order, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
		assertEquals(app.getString(R.string.pay_failed), dialogMessage());
		assertFalse(pay.isFinishing());
		server.stop(); // an order that can't be fetched says so and closes the progress
		channel(pay, 1).performClick();
		waitFor(() -> app.getString(R.string.remote_call_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Job 53: a paid Alipay result is refused unless its signature verifies with the server's key. */
	@Test
	public void paidResultCountsOnlyWithAValidSignature() throws Exception {
		// A fresh 1024-bit RSA pair is made on every run. Its public key is stored, base64
		// encoded, as the server's PaySignKey.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair keys = generator.generateKeyPair();
		server.store.put("PaySignKey", Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
		String content = "partner=\"2088\"&out_trade_no=\"p1\"&total_fee=\"1799.00\"&success=\"true\"";
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(keys.getPrivate());
		signer.update(content.getBytes("UTF-8"));
		// SHA1withRSA signature over the UTF-8 bytes of content, base64 without line breaks.
		String sign = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
		installAlipay();
		PaylistActivity pay = openPayList();
		// This answer changes total_fee from 1799 to 1 but keeps the signature of the original
		// content. Verification fails, check_sign_failed shows and the list stays open.
		AlixPay.answer = "resultStatus={9000};memo={};result={" + content.replace("1799", "1") + "&sign_type=\"RSA\"&sign=\"" + sign + "\"}";
		channel(pay, 0).performClick();
		waitFor(() -> app.getString(R.string.check_sign_failed).equals(dialogMessage()));
		assertFalse(pay.isFinishing());
		// The unchanged content verifies, so the pay list finishes with result code 2.
		AlixPay.answer = "resultStatus={9000};memo={};result={" + content + "&sign_type=\"RSA\"&sign=\"" + sign + "\"}";
		channel(pay, 0).performClick();
		waitFor(pay::isFinishing);
		assertEquals(2, shadowOf(pay).getResultCode());
	}

	/** Job 54: a store's call action and the phone on its place card open the dialer with the number. */
	@Test
	public void callActionAndPlaceCardPhoneOpenTheDialer() throws Exception {
		// The second store's second action is set to non-default before the page loads. With that
		// data, two taps on its marker open the dialer.
		JSONObject riverside = server.store.getJSONObject("Lists").getJSONObject("16").getJSONArray("CItems").getJSONObject(1);
		riverside.getJSONArray("ActionItems").getJSONObject(1).put("IsDefault", false);
		BaseActivity stores = openChannel(startHome(), 5);
		CListMapView map = (CListMapView) stores.mainView.getChildAt(0);
		// The map builds its overlay only after its data loads, so the test waits for it.
		waitFor(() -> CListMapView.getPoiOverlay(map) != null);
		PoiOverlay markers = CListMapView.getPoiOverlay(map);
		markers.tap(1);
		markers.tap(1);
		assertDial(shadowOf(stores).getNextStartedActivity(), "tel:020-33334444");
		// Two taps on the first marker open its place card. Tapping the card's layout dials the
		// phone number shown on it.
		markers.tap(0);
		markers.tap(0);
		MapCardActivity card = next(stores, MapCardActivity.class);
		MapCardActivity.getCardLayout(card).performClick();
		assertDial(shadowOf(card).getNextStartedActivity(), "tel:020-11112222");
	}

	/** Job 55: a browser action views its link; an app action launches the app, or shows its page without it. */
	@Test
	public void browserAndAppActionsHandOffOrFallBack() {
		// Channel 7 is the news list. Row 2's browser action views a video link on the server.
		BaseActivity news = openChannel(startHome(), 7);
		row(news, 2).performClick();
		Intent view = shadowOf(news).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(server.baseUrl() + "/media/store.mp4", view.getDataString());
		// Row 4 is an app action. With no app to launch, it opens a page with the fallback
		// content.
		row(news, 4).performClick();
		BaseActivity fallback = next(news, BaseActivity.class);
		ContentShowView page = (ContentShowView) fallback.mainView.getChildAt(0);
		waitFor(() -> ContentShowView.getHtml(page).contains("We run two stores in town."));
		// Registering an activity with a MAIN/LAUNCHER filter in the shadow package manager makes
		// the same row start that activity instead.
		ComponentName reader = new ComponentName("com.example.reader", "com.example.reader.Home");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(reader);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(reader, launcher);
		row(news, 4).performClick();
		assertEquals(reader, shadowOf(news).getNextStartedActivity().getComponent());
	}

	private PaylistActivity openPayList() {
		// Home channel 2, then its first row, is the product page. Its buy button shows only after
		// the detail has loaded.
		BaseActivity product = openRow(openChannel(startHome(), 2), 0);
		CommodityDetailPageView v = (CommodityDetailPageView) product.mainView.getChildAt(0);
		waitFor(() -> CommodityDetailPageView.getBuyButton(v).isShown());
		CommodityDetailPageView.getBuyButton(v).performClick();
		return next(product, PaylistActivity.class);
	}


	private static ListView channels(Activity pay) {
		return (ListView) content(pay);
	}

	/**
	 * getView binds a fresh row rather than one on screen; clicking it runs the listener the
	 * adapter set on it.
	 */
	private static View channel(Activity pay, int position) {
		ListView l = channels(pay);
		return l.getAdapter().getView(position, null, l);
	}

	/**
	 * Registers a package named com.alipay.android.app, so the pay list no longer shows the
	 * install prompt.
	 */
	private void installAlipay() {
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.alipay.android.app";
		shadowOf(app.getPackageManager()).installPackage(alipay);
	}

	private static void assertDial(Intent dial, String number) {
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(number, dial.getDataString());
	}

}
