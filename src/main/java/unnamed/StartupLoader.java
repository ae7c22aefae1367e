/*
 * Runs the start-up sequence on a background thread and posts dialogs and view updates to main's
 * UI handler. In order, it reads the login preferences and chooses between opening the main
 * content, a first-run dialog or auto-registration, may start a push service, and checks for a
 * server notice. It then downloads the content list into main's content result and opens any item
 * named by a push launch. Web mode 0 builds the channel grid items with icons, may show an ad and
 * waits on main's ad latch before posting ContentDisplayer, while modes 1 and 2 start another
 * activity instead. Failures clear the loading flag and post StartupErrorRunnable or
 * ErrorDialogTask.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;

import cn.zhui.push.TuisongService;

import com.calnonix.jiuyuan.client1907429.CheckNewService;
import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;
import com.calnonix.jiuyuan.client1907429.MyApplication;
import com.calnonix.jiuyuan.client1907429.PhoneGap;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.main;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Started with new Thread by LocationHandler and RetryListener after they set main's loading flag,
 * so its blocking network calls stay off the UI thread.
 */
public final class StartupLoader implements Runnable {
	final main l;

	public StartupLoader(main activity) {
		this.l = activity;
	}

	@Override
	public final void run() {
		try {
			ApiClient.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");

			main.getUiHandler(l).post(new LaunchTextUpdater(StartupLoader.this));

			SharedPreferences sp = l.getSharedPreferences(
					"login", Context.MODE_PRIVATE);
			
			PreferenceStore preferenceStore = new PreferenceStore(sp);
			main.setPreferenceStore(l, preferenceStore);
			String loginStr = main.getPrefs(l).getString("loginstr");
			
			AppConfig2.loginStr = loginStr;
			
			// A saved login opens the main content; loggedIn is set only when it was false, and
			// the final else covers a saved login with loggedIn already true.
			if(!loginStr.equals("") && main.loggedIn == false){
				ApiClient.log("has reg");
				main.loggedIn = true;
				AppConfig2.loginStr = loginStr;
				main.openMainContent(l);
			}
			else if(loginStr.equals("") && l.getString(R.string.AutoReg).equals("")){
				ApiClient.log("no reg,no reg");
				main.getUiHandler(l).post(new FirstRunDialogTask(StartupLoader.this));
			}else if (loginStr.equals("") && !l.getString(R.string.AutoReg).equals("")){
				ApiClient.log("no reg,auto reg");
				main.getUiHandler(l).post(new AutoRegisterRunnable(this));
			}else{
				ApiClient.log("has login");
				AppConfig2.loginStr = loginStr;
				main.openMainContent(l);
			}
			
			Boolean backgroundNotification = l.getString(R.string.BackgroundNotification).equals("1");
			main.getPrefs(l).putBoolean("bgnotification", backgroundNotification);
			

			ApiClient.log("loggedin = " + main.loggedIn);
	    	// This run sets loggedIn only on the saved-login branch, so after a first-run dialog
	    	// or auto-registration a push service starts only if loggedIn was already true, and
	    	// only when isServiceRunning does not find it.
	    	if(main.loggedIn && backgroundNotification){
	    		ApiClient.log("start service------run");
	    		if (l.getString(R.string.PushType).equals("http")){
		    		if (!main.isServiceRunning(l, "com.calnonix.jiuyuan.client1907429.CheckNewService"))
			    		l.startService(new Intent(l,CheckNewService.class));
		    	}
		    	if (l.getString(R.string.PushType).equals("socket")){
		    		if (!main.isServiceRunning(l, "cn.zhui.push.TuisongService"))
		    			l.startService(new Intent(l,TuisongService.class));
		    	}
	    	}
			
	    	
	    	ApiClient.log("ZhuiDebug", "StartUpMonitor:Notify_Start");
			// Once a run reaches the date write below, the notice check is skipped for the rest of
			// that local day; the dates are compared as yyyy-MM-dd strings.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String nowDate = sdf.format(new Date());
			String lastCheck = main.getPrefs(l).getString("NotifyLastCheckDate");
			if (!lastCheck.equals(nowDate))
			{
	            String lastId = main.getPrefs(l).getString("NotifyLastID");
				String url = AppConfig2.getServerUrl(l, "") +  "/utility/Notify." + AppConfig2.pageExtension + "?LastID=" + lastId + "&PageSize=1" + AppConfig2.getCommonParams(l);
				ResultList rl = new ResultList(HttpClient.request(l, url, 0, true, true));
				if (rl.items.size() > 0)
				{
					String noticeUrl = ((NotifyItem)rl.items.get(0)).url;
					String noticeArg = ((NotifyItem)rl.items.get(0)).content;
					String noticeId = String.valueOf(((NotifyItem)rl.items.get(0)).id);
					main.getUiHandler(l).post(new UpdateNoticeDialogRunnable(this, noticeUrl, noticeArg, noticeId, nowDate));
				}
			}
			// Written whether or not a notice came back; a failed request throws to the outer
			// catch first, which leaves the date unchanged so the next run checks again.
			main.getPrefs(l).putString("NotifyLastCheckDate", nowDate);
			
	    	try{
	    		ApiClient.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListStart");
	    		
	    		int picWidth = DisplayUtil.getPicWidth(l);
				String softsign = main.getSoftSign(l, AppConfig2.loginStr);
				String melementurl = AppConfig2.getServerUrl(l, "") + "/content/ZIDList." + AppConfig2.pageExtension + "?ZID=0&TEXTHTML=1&PicWidth=" + picWidth + AppConfig2.getCommonParams(l)+"&softsign="+softsign+"&AllowDynaPage=1&PageSize="+20;
				ApiClient.log("url = " + melementurl);
	    		// Once this is non-null, LocationHandler stops starting new loaders.
	    		main.setContentResult(l, new AppConfig(HttpClient.request(l, melementurl, 0, true, false)));
	    		ApiClient.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListEnd");
	    	} catch (final Exception ex) {
	    		main.setLoadingContent(l, false);
	    		ex.printStackTrace();
	    		main.getUiHandler(l).post(new StartupErrorRunnable(StartupLoader.this,ex));
	    		return;
	    	}
			
	    	// 推送启动
	    	Bundle bundle = l.getIntent().getExtras();
			// The extras of the launching intent describe a push message, and its target is opened
			// after the content list loads.
			if(bundle != null)
			{
				NewContentInfo tuisong = new NewContentInfo();
				
				tuisong.scid = bundle.getInt("SCID");
				tuisong.softId = bundle.getInt("SoftID");
				tuisong.newLastId = bundle.getLong("NewLastID");
				tuisong.newContent = bundle.getString("NewContent");
				tuisong.zhuiType = bundle.getInt("ZhuiType");
				tuisong.zhuiId = bundle.getInt("ZhuiID");

    			ApiClient.log("TuisongService", "tuisong = " + tuisong);
    			ApiClient.log("TuisongService", "getTuisongMSG");
    			// Type 1 opens one action item and type 2 opens a channel list, the latter only
    			// when the channel has at least one action item; other types open nothing.
    			if (tuisong.zhuiType == 1){
    				ActionItem actionItem = ApiClient.fetchActionItem(l, true, tuisong.zhuiId).actionItem;
    				if (actionItem != null)
    					main.getUiHandler(l).post(new OpenItemRunnable(StartupLoader.this,actionItem));
    			}else
    				if (tuisong.zhuiType == 2){
    					ChannelItem channelItem = ApiClient.fetchChannelItem(l,tuisong.zhuiId, true, false);
    					if (channelItem != null && channelItem.actionItems != null && channelItem.actionItems.size() > 0)
    						main.getUiHandler(l).post(new OpenListRunnable(StartupLoader.this,channelItem));
    				}
			}
	    	
	    	// Without webModeInfo the run ends here with nothing shown; the switch has no branch
	    	// for modes other than 0, 1 and 2.
	    	if (main.getContentResult(l).webModeInfo != null)
	    	{
	    		Intent intent;
	    		AppConfig2.items = main.getContentResult(l).items; // every mode: the channels that actionitems: links open
	    		switch (main.getContentResult(l).webModeInfo.mode)
				{
					case 0: // 正常渲染模式，需要显示Tab等内容
	
			    		// 设置菜单
			    		l.setMenu(main.getContentResult(l).menuActionItems);
	
			            int size = main.getContentResult(l).items.size();
	
		            	// Grid items are built only when the result has no HTML and no module
		            	// page, the same test that ContentDisplayer uses for its grid or list
		            	// path; the list is cleared first so a repeated run does not add to it.
		            	if (main.getContentResult(l).orgHtml.equals("") && main.getContentResult(l).modulePage == null)
			            {
		            		main.getGridItems(l).clear();
		            		
		            		
		            		// 取得屏幕显示密度
		        			DisplayMetrics dm = new DisplayMetrics();
		        			Display display = l.getWindowManager().getDefaultDisplay();
		        			display.getMetrics(dm);
		        			ApiClient.log("ZhuiDebug", "displaymetrics.density:" + dm.density);
		            		
		                    for (int i = 0; i < size; i++) {
		
		                        HashMap<String, Object> map = new HashMap<String, Object>();
		    
		                        main.getGridItems(l).add(map);
		                        
		    					String itemText = ((ChannelItem)main.getContentResult(l).items.get(i)).zName;
		    					String itemComment = ((ChannelItem)main.getContentResult(l).items.get(i)).zComment;
		    					//icon48x48,icon64x64,icon96x96,icon128x128
		    					
		    					final int resid = DisplayUtil.getDrawableId(l,"icon"+((ChannelItem)main.getContentResult(l).items.get(i)).zid + "_64x64");
		    					// A non-zero resid is decoded from the bundled drawables in the
		    					// else branch; zero takes the icon from the file cache or the
		    					// network.
		    					if (resid == 0)
		    					{
			                        String imgFileUrlTemp = ((ChannelItem)main.getContentResult(l).items.get(i)).zimg;
			                        String imgFileUrl = "";
			                        String temp = "";
			                        
			                        // The {0} in the image URL becomes a size chosen by density:
			                        // 0.75 gives 48x48, 1 gives 64x64, 1.5 gives 96x96, 2 gives
			                        // 128x128, and any other value, such as 3, falls back to
			                        // 64x64.
			                        if (dm.density == 0.75){
			                        	imgFileUrl = imgFileUrlTemp.replace("{0}", "48x48");
			                        }else
			                        	if (dm.density == 1)
			                        		imgFileUrl = imgFileUrlTemp.replace("{0}", "64x64");
			                        	else
			                        		if (dm.density == 1.5)
			                        			imgFileUrl = imgFileUrlTemp.replace("{0}", "96x96");
			                        		else
			                        			if (dm.density == 2)
			                        				imgFileUrl = imgFileUrlTemp.replace("{0}", "128x128");
			                        			else
			                        				imgFileUrl = imgFileUrlTemp.replace("{0}", "64x64");
	
			                        // The cache name joins imgVer with the encoded sized URL, so a
			                        // new image version or density reads and writes a different
			                        // file.
			                        temp  = "ZHUI_ICONCACHE_" + ((ChannelItem)main.getContentResult(l).items.get(i)).imgVer + "_" + DisplayUtil.encodeName(imgFileUrl) + ".png";
	
			                        if (l.getFileStreamPath(temp).exists())
			                        {
				                        ApiClient.log("ZhuiDebug", "StartUpMonitor:Icon_1_" + i );
				                        Bitmap bitmap = BitmapFactory.decodeFile(l.getFileStreamPath(temp).getAbsolutePath());
				                        map.put("ItemImage", bitmap); //添加图像资源的ID
										map.put("ItemText", itemText);
										map.put("ItemComment", itemComment);	                        
										ApiClient.log("ZhuiDebug", "StartUpMonitor:Icon_2_" + i );
			                        }else
			                        {
										main.getUiHandler(l).post(new IconLoadingTextUpdater(StartupLoader.this, itemText));
	    			                    	Bitmap bitmap = HttpClient.loadBitmap(l, imgFileUrl);
	    			                    	map.put("ItemImage", bitmap); //添加图像资源的ID
										map.put("ItemText", itemText);
										map.put("ItemComment", itemComment);
					           			FileOutputStream outStream= null;
										// PNG is lossless, so the quality value of 90 is ignored;
										// any exception thrown here goes to the outer catch.
										outStream = l.openFileOutput(temp, Context.MODE_PRIVATE);
										bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream);
										outStream.close();
			                        }
		    					}else{
		                        	map.put("ItemImage", BitmapFactory.decodeResource(l.getResources(),resid)); //添加图像资源的ID
									map.put("ItemText", itemText);
									map.put("ItemComment", itemComment);
		                        }
		                    }
			            }  
	
	            		ApiClient.log("ZhuiDebug", "StartUpMonitor:Notify_End");
	
			            /*
			             * 弹广告对话框
			             */
			    		SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date date1 = new Date();
		    			if (main.getContentResult(l).advInfo != null)
		    			{
		    				Date lastPopupDate = simpleDateFormat1.parse(main.getPrefs(l).preferences.getString("LastAdvPopupDate","1900-01-01 00:00:00"));
		    				// The next popup is due intervalMinutes after the last one: with 30
		    				// minutes and a popup 10 minutes ago, it lies 20 minutes ahead, so the
		    				// latch is counted down without loading the ad.
		    				lastPopupDate.setTime(lastPopupDate.getTime() + main.getContentResult(l).advInfo.intervalMinutes * 1000 * 60);
		    				if (lastPopupDate.before(date1))
		    				{
				        		ImageView imageview = ((ImageView)l.findViewById(R.id.advImg));
			    				IconLoadTask iconLoadTask = new IconLoadTask(l, l, imageview, main.getContentResult(l).advInfo.link);
			    				iconLoadTask.execute(new String[]{main.getContentResult(l).advInfo.imageUrl});
		    				}else
		    				{
		    					main.getAdvLatch(l).countDown();
		    				}
		    			}else
			        	{
		    				main.getAdvLatch(l).countDown();
			        	}
	
			    		// This worker blocks until main's ad latch reaches zero; on the ad path
			    		// nothing in this method counts it down, so the wait ends only when other
			    		// code does.
			    		main.getAdvLatch(l).await();
	
			    		// LastAdvPopupDate advances only when an ad is shown, so skipped runs keep
			    		// timing the interval from the last ad that was shown.
			    		if (main.shouldShowAdv(l)){
			    			main.getUiHandler(l).post(new ShowLoadingRunnable(this));
			    			// 更新日期
			    			main.getPrefs(l).putString("LastAdvPopupDate", simpleDateFormat1.format(date1));
			    		}

			    		ApiClient.log("ZhuiDebug", "StartUpMonitor:ContentLoad_Start");
			    		// Posted after the grid items are built and the ad wait ends, so
			    		// ContentDisplayer reads a full item list and clears the loading flag.
			    		main.getUiHandler(l).post(new ContentDisplayer(this));
				        break;
					case 1: // HTML渲染模式，无需显示Tab等内容
				    	MyApplication.webModeStarted = true;
				        intent = new Intent(l, HtmlModeActivity.class);
	    		        intent.putExtra("WebModeInfo", main.getContentResult(l).webModeInfo);
				        //隐藏当前页
				        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				        l.startActivity(intent);
				        break;
					case 2: // HTML渲染模式，无需显示Tab等内容
				    	MyApplication.webModeStarted = true;
				        intent = new Intent(l, PhoneGap.class);
		    		    intent.putExtra("WebModeInfo", main.getContentResult(l).webModeInfo);
		                intent.putExtra("url", "file:///android_asset/www/" + main.getContentResult(l).webModeInfo.assetPath);
				        //隐藏当前页
				        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				        l.startActivity(intent);
				        break;
				}
	    	}
	    	} catch (final Exception ex) {
	    		// Other failures, such as an icon write, a date parse or an interrupted wait,
	    		// clear the loading flag and post ErrorDialogTask, whose retry button restarts
	    		// this loader.
	    		ex.printStackTrace();
	    		main.setLoadingContent(l, false);
	    		main.getUiHandler(l).post(new ErrorDialogTask(StartupLoader.this, ex));
	    		return;
	    	}
	    	ApiClient.log("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
	    }

}
