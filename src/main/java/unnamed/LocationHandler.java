/*
 * Receives location updates for the main activity and stores each fix in main and as a
 * latitude,longitude string in AppConfig2.location. While no content result exists, a fix or a
 * disabled provider starts the StartupLoader on a new thread unless a load is already running, so
 * start-up need not wait for a fix that cannot come. The loading flag is set before the thread
 * starts, which keeps a second callback from launching a second loader.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import com.calnonix.jiuyuan.client1907429.main;

public final class LocationHandler implements LocationListener {
	private main mainActivity;

	public LocationHandler(main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onLocationChanged(Location location) {

		main.setLocation(mainActivity, location);

		// Latitude 31.2 and longitude 121.5 give "31.2,121.5".
		AppConfig2.location = main.getLocation(mainActivity).getLatitude() + ","
				+ main.getLocation(mainActivity).getLongitude();

		if (main.getContentResult(mainActivity) == null) {
			ApiClient.log("locationManager.removeUpdates");
			// Only network-provider updates are removed; other providers keep reporting.
			if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider()))
				main.getLocationManager(mainActivity).removeUpdates(this);
			if (!main.isLoadingContent(mainActivity)) {
				ApiClient.log("loadContent 3");
				main.setLoadingContent(mainActivity, true);
				new Thread(main.getStartupLoader(mainActivity)).start();
			}
		}
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		// provider：提供者;status：状态;extras:Bundle对象，包含一些更详细的信息．
		switch (status) {
		case LocationProvider.OUT_OF_SERVICE:
			ApiClient.log("GPS", "当前GPS状态为服务区外状态");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			ApiClient.log("GPS", "当前GPS状态为暂停服务状态");
			break;
		case LocationProvider.AVAILABLE:
			ApiClient.log("GPS", "当前GPS状态为可见状态");
			break;
		}
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onProviderDisabled(String provider) {
		if (main.getContentResult(mainActivity) == null)
			if (!main.isLoadingContent(mainActivity)) {
				main.setLoadingContent(mainActivity, true);
				new Thread(main.getStartupLoader(mainActivity)).start();
			}
	}

}
