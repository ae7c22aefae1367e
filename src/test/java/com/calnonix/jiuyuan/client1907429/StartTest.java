/*
 * Checks that the home screen shows the test server's twelve channels in its grid, in the server's
 * order.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Test;

public class StartTest extends ServerTest {
	@Test
	public void homeShowsTheServersChannelsInOrder() {
		main m = startHome();
		GridView grid = main.getGridView(m);
		// The grid can be empty right after start, so the test waits for items before reading the
		// count and order.
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(12, grid.getAdapter().getCount());
		assertEquals("Photos", ((HashMap<?, ?>) grid.getAdapter().getItem(0)).get("ItemText"));
		assertEquals("Gallery", ((HashMap<?, ?>) grid.getAdapter().getItem(1)).get("ItemText"));
	}
}
