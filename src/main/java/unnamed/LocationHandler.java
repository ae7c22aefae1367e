package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import com.calnonix.jiuyuan.client1907429.main;

/**
 * Listens for location fixes. While no content result exists, it starts the startup load at most
 * once; the loading flag guards the start.
 */
public final class LocationHandler implements LocationListener {
	private main l;

	public LocationHandler(main ll) {
		this.l = ll;
	}

	@Override
	public final void onLocationChanged(Location location) {

		main.setLocation(l, location);

		// Stored as "latitude,longitude", e.g. "31.2,121.5".
		AppConfig2.location = main.getLocation(l).getLatitude() + ","
				+ main.getLocation(l).getLongitude();

		if (main.getContentResult(l) == null) {
			ApiClient.log("locationManager.removeUpdates");
			// Only a fix from the network provider unregisters this listener. Fixes from other
			// providers leave it registered.
			if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider()))
				main.getLocationManager(l).removeUpdates(this);
			// The flag is set before the thread starts, so a later fix does not launch a second
			// loader.
			if (!main.isLoadingContent(l)) {
				ApiClient.log("loadContent 3");
				main.setLoadingContent(l, true);
				new Thread(main.getStartupLoader(l)).start();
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
		// With the provider off, content still loads, just without a location.
		if (main.getContentResult(l) == null)
			if (!main.isLoadingContent(l)) {
				main.setLoadingContent(l, true);
				new Thread(main.getStartupLoader(l)).start();
			}
	}

}
