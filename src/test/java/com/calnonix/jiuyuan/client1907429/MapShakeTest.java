/*
 * Robolectric tests for the map page and the shake page, each taken from the first child of the
 * page that a home channel opens. The map test adds a store without coordinates to list 16. It
 * then checks the markers and the two-tap path from the name popup to MapCardActivity and its dial
 * intent. It also drives the location toggle by feeding fixes through LocationClient.setFix. The
 * shake test registers a shadow accelerometer and sends readings below and above the threshold.
 * Between shakes it swaps the contents of list 17, so each load shows which item the server
 * returned. Removing the list makes the next shake show the error dialog.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.calnonix.jiuyuan.client1907429.view.CListMapView;
import com.calnonix.jiuyuan.client1907429.view.CShakeView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The map page (job 19) and the shake page (job 20), each opened from a home channel. */
public class MapShakeTest extends ServerTest {
	/** Taps the home channel at the given position and returns the view the opened page shows. */
	private View open(int channel) {
		BaseActivity a = openChannel(startHome(), channel);
		// The page adds its view after loading, so an empty main view means it is not ready yet.
		waitFor(() -> a.mainView.getChildCount() > 0);
		return a.mainView.getChildAt(0);
	}

	private static void assertAt(double lat, double lng, GeoPoint p) {
		// Coordinates are compared as microdegree integers, cast toward zero; for example 22.5
		// becomes 22500000.
		assertEquals((int) (lat * 1E6), p.getLatitudeE6());
		assertEquals((int) (lng * 1E6), p.getLongitudeE6());
	}

	@Test
	public void mapPlacesStoresOpensTheirCardsAndLocates() throws Exception {
		// Clears any fix so the map does not follow a location before the toggle below turns
		// locating on.
		LocationClient.setFix(null);
		// An item without coordinates between the two placed stores gets no marker.
		JSONArray stores = server.store.getJSONObject("Lists").getJSONObject("16").getJSONArray("CItems");
		JSONObject unplaced = new JSONObject(stores.getJSONObject(1).toString()).put("Title", "Unplaced kiosk");
		unplaced.getJSONObject("CObject").getJSONObject("Store").put("Title", "Unplaced kiosk").put("Latitude", "").put("Longitude", "");
		// Store 1 is first copied to index 2, then the unplaced copy takes index 1; swapping the
		// two puts would lose store 1. Whatever sat at index 2 is replaced.
		stores.put(2, stores.get(1)).put(1, unplaced);
		CListMapView map = (CListMapView) open(5);
		waitFor(() -> CListMapView.getPoiOverlay(map) != null);
		MapController controller = CListMapView.getMapController(map);
		assertAt(23.129110, 113.264385, controller.getCenter());
		ItemizedOverlay markers = CListMapView.getPoiOverlay(map);
		// Three stores are listed but only two are placed, so marker 1 belongs to the store moved
		// to index 2.
		assertEquals(2, markers.items.size());
		assertAt(23.120500, 113.280100, markers.items.get(1).getPoint());
		BaseActivity page = (BaseActivity) map.getContext();
		assertHeader(page, "Stores", 0);
		// The first tap shows the name, the second opens the card.
		markers.tap(1);
		// The first tap only shows the name in the popup and starts nothing, which the null check
		// below confirms.
		assertEquals(View.VISIBLE, CListMapView.getPopView().getVisibility());
		assertEquals("Riverside store", ((TextView) CListMapView.getPopView()).getText().toString());
		assertNull(shadowOf(page).peekNextStartedActivity());
		markers.tap(1);
		MapCardActivity card = next(page, MapCardActivity.class);
		View cardView = card.mainView.getChildAt(0);
		assertEquals("Riverside store", ((TextView) cardView.findViewById(R.id.title)).getText().toString());
		assertEquals("8 River Road", ((TextView) cardView.findViewById(R.id.addressText)).getText().toString());
		assertEquals("020-33334444", ((TextView) cardView.findViewById(R.id.phonetemptext)).getText().toString());
		// Tapping the phone row opens the dialer with the number filled in and does not call it.
		cardView.findViewById(R.id.layout_phone).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:020-33334444", dial.getDataString());
		// The location toggle: on, the map follows the fix; off, it no longer does.
		View toggle = CListMapView.getLocationButton(map);
		toggle.performClick();
		waitFor(() -> CListMapView.getLocationClient(map).isStarted());
		// With locating on, a new fix moves the map's center to it.
		LocationClient.setFix(new BDLocation(23.1, 113.3, 20f, 0f));
		assertAt(23.1, 113.3, controller.getCenter());
		toggle.performClick();
		waitFor(() -> !CListMapView.getLocationClient(map).isStarted());
		// With locating off, a later fix leaves the center at the last followed position.
		LocationClient.setFix(new BDLocation(22.5, 114.0, 20f, 0f));
		assertAt(23.1, 113.3, controller.getCenter());
	}

	/** Sends the accelerometer reading to the listeners. */
	private static void shake(ShadowSensorManager sensors, Sensor sensor, float x) {
		// The reading puts gravity on z and the test value on x, so x alone decides whether it
		// passes the shake threshold. The timestamp is the current time.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(new float[] { x, 0, SensorManager.GRAVITY_EARTH }).setTimestamp(System.nanoTime()).build());
	}

	@Test
	public void shakePastTheThresholdPicksAnItemAgainAndShowsErrors() throws Exception {
		ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is added before the page opens so the page can register its listener
		// for it.
		sensors.addSensor(accelerometer);
		JSONObject list = server.store.getJSONObject("Lists").getJSONObject("17");
		JSONArray items = list.getJSONArray("CItems");
		// List 17 is cut to its first item. Both items stay in `items`, so each shake can be given
		// a known single result.
		list.put("CItems", new JSONArray().put(items.get(0)));
		CShakeView view = (CShakeView) open(6);
		View container = CShakeView.getContainer(view);
		TextView title = CShakeView.getTitleText(view);
		// A move below the threshold loads nothing: had it loaded, the mug would show.
		shake(sensors, accelerometer, 10f);
		// Waits, then runs the main looper's queue, so that a load started by the weak shake would
		// have shown by now.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, container.getVisibility());
		// The list now holds the second item, so the strong shake can only show it if a new load
		// ran.
		list.put("CItems", new JSONArray().put(items.get(1)));
		shake(sensors, accelerometer, 25f);
		waitFor(() -> container.getVisibility() == View.VISIBLE);
		assertEquals("Phone X", title.getText().toString());
		// The second shake picks again from what the server has now.
		list.put("CItems", new JSONArray().put(items.get(0)));
		shake(sensors, accelerometer, 25f);
		waitFor(() -> title.getText().toString().equals("Travel mug"));
		assertHeader((BaseActivity) view.getContext(), "Shake", 0);
		assertTrue(CShakeView.getPriceText(view).getText().toString().endsWith("39.00"));
		container.performClick();
		Activity page = (Activity) view.getContext();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals("p1", ((unnamed.ActionItem) open.getSerializableExtra("ActionItem")).sourceId);
		// A failed load shows the error dialog.
		server.store.getJSONObject("Lists").remove("17");
		shake(sensors, accelerometer, 25f);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && app.getString(R.string.messagestring8)
				.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals("Travel mug", title.getText().toString());
	}
}
