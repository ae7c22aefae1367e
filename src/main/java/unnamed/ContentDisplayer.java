/*
 * Runs on the UI thread after StartupLoader has stored the content result and, on the grid path,
 * built the grid items, and shows the start page. With neither HTML nor a module page, it fills
 * the grid or the list view with channel items. Otherwise it loads the HTML into the web view or
 * hands the module page to main's module loader. It then fills or hides the tab grid, shows the
 * footer and category views, and clears the loading flag so that a new start-up run may begin.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.main;

import java.util.ArrayList;

final class ContentDisplayer implements Runnable {
	private StartupLoader l;

	ContentDisplayer(StartupLoader l) {
		this.l = l;
	}

	@Override
	public final void run() {
		/*
		 * 更新UI
		 */
		
		Boolean moduleVisible = false;
    	// Same test as the loader, so grid items exist only on this path. The adapters get a copy:
    	// a start-up run again refills the loader's list on its own thread while this one shows.
    	if (main.getContentResult(l.l).orgHtml.equals("") && main.getContentResult(l.l).modulePage == null)
    	{
    		// uiControl 0 gives a grid of image and text. Any other value gives a list with a
    		// summary line.
    		if (main.getContentResult(l.l).uiControl == 0)
    		{
    			// The keys ItemImage and ItemText are the map entries that StartupLoader puts for
    			// each channel, and they are bound in order to the two view ids.
    			ItemListAdapter adapter = new ItemListAdapter(l.l, new ArrayList<>(main.getGridItems(l.l)), R.layout.griditem,
    					new String[]{"ItemImage", "ItemText"},
    					new int[]{R.id.ItemImage, R.id.ItemText});
    			main.getListView(l.l).setVisibility(View.GONE);
    			main.getGridView(l.l).setVisibility(View.VISIBLE);
    			main.getGridView(l.l).setAdapter(adapter);
    			main.getGridView(l.l).setOnItemClickListener(new ChannelItemClickListener(l.l));
    		}else
    		{
    			// ItemComment is bound to the summary view, so each row also shows the channel's
    			// comment.
    			ItemListAdapter adapter = new ItemListAdapter(l.l, new ArrayList<>(main.getGridItems(l.l)), R.layout.mainlistitem,
    					new String[]{"ItemImage", "ItemText", "ItemComment"},
    					new int[]{R.id.listicon, R.id.title, R.id.summary});
    			main.getGridView(l.l).setVisibility(View.GONE);
    			main.getListView(l.l).setVisibility(View.VISIBLE);
    			main.getListView(l.l).setAdapter(adapter);
    			main.getListView(l.l).setOnItemClickListener(new ChannelItemClickListener(l.l));
    		}
    	}else
    	{
    		moduleVisible = true;
    		((TextView) l.l.findViewById(R.id.launchtxt))
    				.setText(R.string.loadingstring4);
        	// When both are set, the HTML is shown and the module page is ignored.
        	if (!main.getContentResult(l.l).orgHtml.equals(""))
        	{
        		// The server URL is the base, so relative links in the HTML resolve against the
        		// server.
        		main.getWebView(l.l).loadDataWithBaseURL(AppConfig2.getServerUrl(l.l, ""), main.getContentResult(l.l).orgHtml, "text/html", "utf-8", "");

        	}else{
        		// A bgColor of 0 counts as unset and keeps the layout's own background.
        		if (main.getContentResult(l.l).modulePage.bgColor != 0)
        			main.getModuleLayout(l.l).setBackgroundColor(main.getContentResult(l.l).modulePage.bgColor);
        		if (main.getContentResult(l.l).modulePage.bgImg != null && !main.getContentResult(l.l).modulePage.bgImg.equals(""))
        		{
    				TabImageLoadTask tabImageLoadTask = new TabImageLoadTask(l.l,main.getModuleLayout(l.l), main.getContentResult(l.l).modulePage.bgImg);
    				tabImageLoadTask.execute(new Object[0]);
        		}
        			ApiClient.log("addModulePage           2");
                    // Splash and logo are hidden and the footer is shown only when loadModulePage
                    // returns true; on false the splash stays, while the end of run still marks
                    // content ready.
                    if (main.getModuleLoader(l.l).loadModulePage(main.getContentResult(l.l).modulePage))
                    {
                    	main.getModuleLayout(l.l).setVisibility(View.VISIBLE);
                    	
                    	l.l.findViewById(R.id.splash).setVisibility(View.GONE);
        				l.l.findViewById(R.id.logoview).setVisibility(View.GONE);

        				l.l.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
        				l.l.findViewById(R.id.catall).setVisibility(View.VISIBLE);
        				main.setContentReady(true);
                    	// 刷新完毕后，可以正常的接受刷新动作
                    	main.setLoadingContent(l.l, false);
                    }
        	}

	    	    	}

        /*
         * 添加TabHost
         */
    	if (main.getTabs(l.l).size() > 0)
    	{
        	main.getTabGrid(l.l).setNumColumns(main.getTabs(l.l).size());
    		l.l.getWindowManager().getDefaultDisplay().getWidth();
    		main.getTabs(l.l).size();
    		
    		
			// 取得屏幕显示密度
			DisplayMetrics dm = new DisplayMetrics();
			Display display = l.l.getWindowManager().getDefaultDisplay();
			display.getMetrics(dm);
			
			// Column width in pixels is 60 up to 320 px wide, (width − 40) / 4 up to 480 px, and
			// 120 above that; a 480 px screen gives (480 − 40) / 4 = 110.
			int colWidth = 120;
			if (dm.widthPixels <= 320)
				colWidth = 60;
			else
				if (dm.widthPixels <= 480)
					colWidth = (dm.widthPixels - 40) / 4;
			
			main.getTabGrid(l.l).setColumnWidth(colWidth);

            ActionItem moreItem = new ActionItem();
            main.getContentResult(l.l).menuActionItems.add(moreItem);
			
			main.getTabGrid(l.l).setAdapter(new GridAdapter(l.l,l.l,main.getTabs(l.l)));
	    	// 在网格上添加监听器
    		main.getTabGrid(l.l).setOnItemClickListener(new ChannelItemClickListener(l.l));
    	}else
    	{
    		main.getTabGrid(l.l).setVisibility(View.GONE);
    	}

    	// The grid and list path sets the default background and hides the splash here; the module
    	// path did its own showing above, and the HTML path leaves the splash as it is.
    	if (!moduleVisible)
    	{
    		l.l.findViewById(R.id.mainlayout).setBackgroundResource(R.drawable.mainbg);
    		l.l.findViewById(R.id.splash).setVisibility(View.GONE);

    		l.l.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
    		l.l.findViewById(R.id.catall).setVisibility(View.VISIBLE);
    	}
    	// Reached on every path, so the loading flag clears here and LocationHandler or
    	// RetryListener can start another StartupLoader.
    	main.setContentReady(true);
    	// 刷新完毕后，可以正常的接受刷新动作
    	main.setLoadingContent(l.l, false);
		
    }
    
}
