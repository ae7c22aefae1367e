// Stand-in for the old WeChat SDK's IWXAPIEventHandler: gets what IWXAPI.handleIntent reads from WeChat.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
