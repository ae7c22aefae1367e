/*
 * Builds a WeChat web-page share request and sends it from the background task, returning whether
 * it was handed to the WeChat API. The page URL, title and description go in as given. The
 * thumbnail is optional: the picture at thumb is fetched and shrunk to fit the message, and if
 * that fails the share still goes out without it. timeline picks between the timeline scene and
 * the chat (session) scene.
 */
package unnamed;

import android.graphics.Bitmap;

import com.calnonix.jiuyuan.client1907429.MyApplication;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page (title, description, a thumbnail of the picture at thumb) to WeChat, to a
 * friend or to the timeline; WeChat answers through WXEntryActivity. The result is whether it was sent.
 */
public final class WeChatShareTask extends BackgroundTask {
	private final String thumb, url, description, title;
	private final boolean timeline;

	public WeChatShareTask(String thumb, String url, String description, String title, boolean timeline) {
		this.thumb = thumb;
		this.url = url;
		this.description = description;
		this.title = title;
		this.timeline = timeline;
	}

	@Override
	protected Object doInBackground(Object... params) {
		WXWebpageObject page = new WXWebpageObject();
		page.webpageUrl = url;
		WXMediaMessage message = new WXMediaMessage(page);
		message.title = title;
		message.description = description;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The picture is scaled to exactly 100 by 100 (filtered) and stored as JPEG at quality
			// 85, whatever its aspect ratio.
			Bitmap.createScaledBitmap(HttpClient.loadBitmap(MyApplication.instance, thumb), 100, 100, true)
					.compress(Bitmap.CompressFormat.JPEG, 85, out);
			message.thumbData = out.toByteArray();
		} catch (Exception e) {
			ApiClient.log("no share thumbnail: " + thumb);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction id, so two shares in the same
		// millisecond get the same id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		// Gives false without sending when wxApi has not been set; otherwise it gives what sendReq
		// returns.
		return MyApplication.wxApi != null && MyApplication.wxApi.sendReq(req);
	}
}
