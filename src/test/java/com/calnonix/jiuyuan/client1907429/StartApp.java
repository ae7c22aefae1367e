/*
 * Starts the home screen against the content server and prints the app name, the server address,
 * each channel's ItemText and each bottom tab's title. A tab with an empty title is printed with
 * the option string. Nothing is asserted beyond what startHome waits for.
 */
package com.calnonix.jiuyuan.client1907429;

import android.widget.GridView;

import java.util.HashMap;

import org.junit.Test;

import unnamed.ActionItem;

/** The README's start command: runs main against the replacement server and prints the home screen. */
public class StartApp extends ServerTest {
	@Test
	public void run() {
		main m = startHome();
		GridView grid = main.getGridView(m);
		waitFor(() -> grid.getAdapter() != null);
		System.out.println("== " + m.getString(R.string.app_name) + " (server " + server.baseUrl() + ")");
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			System.out.println("channel: " + ((HashMap<?, ?>) grid.getAdapter().getItem(i)).get("ItemText"));
		for (ActionItem tab : main.getTabs(m))
			System.out.println("tab: " + (tab.title.isEmpty() ? m.getString(R.string.option) : tab.title));
	}
}
