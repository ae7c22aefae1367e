// Stand-in for the Baidu map SDK's MKGeneralListener: the SDK manager's network and key-check callbacks.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int status);

	void onGetPermissionState(int status);
}
