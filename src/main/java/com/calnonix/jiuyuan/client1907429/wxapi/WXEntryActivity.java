/*
 * Receives results from the imported mm SDK. onCreate and onNewIntent hand the intent to
 * MyApplication.wxApi.handleIntent, which calls back onReq or onResp on this handler. onResp maps
 * the response code to a toast. Every path ends in finish().
 */
package com.calnonix.jiuyuan.client1907429.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.calnonix.jiuyuan.client1907429.MyApplication;
import com.calnonix.jiuyuan.client1907429.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.ApiClient;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.wxApi.handleIntent(getIntent(), this);
		
		ApiClient.log("onCreate");
	}

	@Override
	public void onReq(BaseReq req) {
		ApiClient.log("onReq");
		
		this.finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		int result = 0;

		// OK, user cancel and auth denied each map to their own string; any other code shows the
		// unknown-error string.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		ApiClient.log("onResp");
		
		this.finish();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		ApiClient.log("onNewIntent");
		
		// setIntent makes getIntent return the new intent before it is handled.
		setIntent(intent);
	    MyApplication.wxApi.handleIntent(intent, this);
	    
	    this.finish();
	}
}
