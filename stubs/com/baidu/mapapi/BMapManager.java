// Stand-in for the Baidu map SDK's BMapManager. Its key check asks a licence server that can't be had,
// so the check always refuses (permission state 0); no network verdict is sent.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		if (listener != null) listener.onGetPermissionState(0);
		return true;
	}
}
