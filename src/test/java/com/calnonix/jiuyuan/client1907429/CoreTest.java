/*
 * Tests the basic client rules against the ServerTest server: how status objects are parsed, how a
 * list is paged, how common request parameters and image URLs are built, and that an HTTP error
 * throws. The tests call the client classes directly rather than through screens.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.preference.PreferenceManager;

import java.io.IOException;

import org.junit.Test;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppConfig2;
import unnamed.HttpClient;
import unnamed.LoginResult;
import unnamed.PageContent;

/** The rules every job rests on: status parsing, list paging, request URLs and the HTTP error path. */
public class CoreTest extends ServerTest {
	private String url(String path) {
		// A page URL is the server URL with path, then a dot, then the configured page extension.
		return AppConfig2.getServerUrl(app, "") + path + "." + AppConfig2.pageExtension;
	}

	@Test
	public void statusParsesSuccessAndTheServersError() throws Exception {
		// The channel list for ZID 0 holds 12 items in the test server's store.
		AppConfig config = new AppConfig(HttpClient.request(app, url("/content/ZIDList") + "?ZID=0", 0, true, false));
		assertEquals(12, config.items.size());
		// A wrong password still parses: the status reports failure and carries the server's
		// message.
		LoginResult refused = new LoginResult(HttpClient.request(app, url("/passport/UserLogin") + "?u=demo&p=wrong"
				+ AppConfig2.getCommonParams(app), 0, false, true));
		assertFalse(refused.statusInfo.success);
		assertEquals("Wrong user name or password", refused.statusInfo.message);
	}

	@Test
	public void listPagesFollowTheRequestedIndexAndSize() throws Exception {
		ActionItem list = new ActionItem();
		list.zid = 8;
		list.actionId = 18;
		// Page index 1 with page size 2 over five items gives pages of 2, 2 and 1, so pageCount is
		// 3 and more pages remain.
		PageContent first = ApiClient.requestList(app, list, "", 1, 2, false);
		assertEquals(1, first.pageInfo.index);
		assertEquals(3, first.pageInfo.pageCount);
		assertTrue(first.pageInfo.hasMore);
		assertEquals(2, first.cItems.size());
		PageContent last = ApiClient.requestList(app, list, "", 3, 2, false);
		// Page 3 is the last one, with a single item and hasMore false.
		assertFalse(last.pageInfo.hasMore);
		assertEquals(1, last.cItems.size());
		// An unknown list id comes back as a failed status rather than as an exception.
		list.actionId = 999;
		assertFalse(ApiClient.requestList(app, list, "", 1, 2, false).statusInfo.success);
	}

	@Test
	public void requestsCarryTheSettingLoginStringAndLocation() {
		AppConfig2.loginStr = "a b&c";
		AppConfig2.location = "23.1,113.2";
		// The login string is form-encoded (space becomes +, & becomes %26), while the location is
		// appended as given.
		assertEquals("&LoginStr=a+b%26c&SCID=1907429&Location=23.1,113.2", AppConfig2.getCommonParams(app));
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ServerUrl", "http://127.0.0.1:9/").commit();
		// A trailing slash on the stored server URL is dropped.
		assertEquals("http://127.0.0.1:9", AppConfig2.getServerUrl(app, ""));
		// A URL template has {0} replaced by width x height, here 64x48.
		assertEquals("http://127.0.0.1:9/img/a_64x48.png", ApiClient.getImageUrl(app, "http://127.0.0.1:9/img/a_{0}.png", 64, 48));
		// A plain URL is instead sent through the server's ImageShow handler, encoded, with one
		// size given as both W and H.
		assertTrue(ApiClient.getImageUrl(app, "http://h/p.png", 80).startsWith(
				"http://127.0.0.1:9/utility/ImageShow.ashx?U=http%3A%2F%2Fh%2Fp.png&W=80&H=80&LoginStr="));
	}

	@Test
	public void httpErrorsThrow() throws Exception {
		try {
			// A missing page must surface as an IOException, not as an empty result.
			HttpClient.request(app, server.baseUrl() + "/no/such/page.txt", 0, false, true);
			fail("a missing page must throw");
		} catch (IOException expected) {
		}
	}
}
