// Stand-in for the old WeChat SDK's WXAPIFactory. The WeChat app is a host: the API made here talks to
// none. It counts WeChat as missing unless a test says otherwise, keeps the last request sent, and
// answers through the handler with the result code a test gives.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public final class WXAPIFactory {
	/** Test hooks: WeChat installed or not, its answer's errCode (null: no answer), the last request. */
	public static boolean installed;
	public static Integer answer;
	public static BaseReq lastReq;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return installed;
			}

			@Override
			public boolean isWXAppInstalled() {
				return installed;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!installed)
					return false;
				lastReq = req;
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				// The intent is never read; the SDK's handleIntent takes WeChat's response from
				// it, this stub builds one from answer.
				if (!installed || answer == null)
					return false;
				BaseResp resp = new BaseResp();
				resp.errCode = answer;
				handler.onResp(resp);
				return true;
			}
		};
	}
}
