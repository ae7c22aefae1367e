// Stand-in for the Baidu location SDK's LocationClient (the positioning device is a host): the fix is
// what setFix is given; started clients get each new fix and, on requestLocation, the current one.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;

public class LocationClient {
	private static final ArrayList<LocationClient> started = new ArrayList<LocationClient>();
	private static BDLocation fix;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	public LocationClient(Context context) {
	}

	/** The device's position; delivered at once to every started client. */
	public static void setFix(BDLocation location) {
		fix = location;
		for (LocationClient client : new ArrayList<LocationClient>(started))
			client.deliver();
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		if (!started.contains(this))
			started.add(this);
	}

	public void stop() {
		started.remove(this);
	}

	public boolean isStarted() {
		return started.contains(this);
	}

	public void requestLocation() {
		if (isStarted())
			deliver();
	}

	private void deliver() {
		if (fix != null)
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
				listener.onReceiveLocation(fix);
	}
}
