/*
 * Hosts one content page inside a sliding frame: onCreate reads an ActionItem or a sub-tab group
 * from the launching intent, builds the title bar, an optional horizontal tab strip and a hidden
 * side menu, then showAction picks a view or a load task by the item's module id, action type and
 * UI control and places it in mainView. Touches on the content and side menu go through a
 * GestureDetector; onScroll moves both layouts by margin through scrollContent, and onTouch
 * settles them on release, closing the activity when the content is dragged past the menu width.
 * Pages bound into mainView register single-slot callbacks that the lifecycle methods, the options
 * menu and onActivityResult call for them.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.component.LayoutRelative;
import com.calnonix.jiuyuan.client1907429.view.ActionView;
import com.calnonix.jiuyuan.client1907429.view.BaseMenuBar;
import com.calnonix.jiuyuan.client1907429.view.CListFullView;
import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;
import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;
import com.calnonix.jiuyuan.client1907429.view.CListGridView;
import com.calnonix.jiuyuan.client1907429.view.CListMapView;
import com.calnonix.jiuyuan.client1907429.view.CListView;
import com.calnonix.jiuyuan.client1907429.view.CShakeView;
import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;
import com.calnonix.jiuyuan.client1907429.view.InnerWebView;
import com.calnonix.jiuyuan.client1907429.view.ModulePageView;
import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;
import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;
import com.google.zxing.client.android.CaptureActivity;
import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.HideViewRunnable;
import unnamed.HideViewClickListener;
import unnamed.FinishClickListener;
import unnamed.MenuButtonClickListener;
import unnamed.ListHeaderTouchListener;
import unnamed.TabClickListener;
import unnamed.TabSelectClickListener;
import unnamed.EmptyDialogClickListener;
import unnamed.ContentMenuHelper;
import unnamed.ActionCallback;
import unnamed.MapPauseHelper;
import unnamed.ReloadListener;
import unnamed.MapRestoreHelper;
import unnamed.CompleteCallback;
import unnamed.RestoreCallback;
import unnamed.SideMenuSlideTask;
import unnamed.SubTabItem;
import unnamed.ApiClient;
import unnamed.DisplayUtil;
import unnamed.ActivityHelper;
import unnamed.ActionItem;
import unnamed.ApiFormShowList;
import unnamed.PageDetail;
import unnamed.ClickTarget;
import unnamed.PageContent;
import unnamed.ModuleCell;
import unnamed.PageTemplate;
import unnamed.ActivityHolder;
import unnamed.ChannelItem;
import unnamed.PreferenceStore;
import unnamed.WeChatShareTask;
import unnamed.ActionLoadTask;
import unnamed.ListPageLoadTask;
import unnamed.ModulePageOpenTask;
import unnamed.DetailPageLoadTask;
import unnamed.ActivityResultListener;
import unnamed.StopCallback;

public class BaseActivity extends Activity implements OnGestureListener, OnTouchListener {
	/**
	 * Shared by every instance and replaced with a new wrapper over the same preference file on
	 * each onCreate.
	 */
	private static PreferenceStore preferenceStore;

	/**
	 * isScrolling is set by onScroll and read on finger-up in onTouch to tell a drag from a tap;
	 * scrollLocked, set through setScrollLocked, stops both from moving the layouts.
	 */
	private boolean isScrolling = false, scrollLocked = false;

	/**
	 * Static entry to the private scrollContent, so code outside the class can shift the content
	 * and side menu by a pixel offset.
	 */
	public static void scrollActivity(BaseActivity ba, int iNewOff) {
		ba.scrollContent(iNewOff);
	}

	/**
	 * Sets the drag lock of the given activity and returns the same value it was given.
	 */
	public static boolean setScrollLocked(BaseActivity ba, boolean isLock) {
		ba.scrollLocked = isLock;
		return isLock;
	}

	public LayoutRelative mainView; // 主view

	private PageDetail htmlPageInfo; // 内嵌页面所需信息bean

	private ChannelItem actionGroup; // 当前页模块下有多个子模块、多个子模块对应的按钮组

	private ModuleCell channelGroup; // 当前页模块下有多个子模块

	/**
	 * Tab group from the "InnerItem" extra; when present and valid, onCreate builds the sub-tab
	 * strip instead of showing actionItem directly.
	 */
	private ClickTarget innerItem;

	public ActivityHelper activityHelper;

	/**
	 * The app icon at full size and at 32x32, each passed through DisplayUtil.formatIcon once in
	 * onCreate.
	 */
	public Bitmap iconBitmap, icon32Bitmap;

	public int screenWidth, screenHeight;

	private RelativeLayout mainLayout; // 主布局

	private RelativeLayout leftLayout; // 侧边菜单布局

	public TextView titleView; // 主标题

	private ImageView backButton; // 返回键

	private RelativeLayout listHeaderLayout;

	private GestureDetector gestureDetector;

	private DisplayMetrics dm;

	private SharedPreferences sharedPrefs;

	private ActionItem actionItem;

	private PageContent listInfo; // 列表信息bean

	public BaseMenuBar menuBar;

	/**
	 * scrollDirection is the sign of mainLayout's left margin at touch-down (1 right of rest, -1
	 * left of rest, 0 at rest); scrollOffset sums onScroll distances since that touch-down.
	 */
	private int scrollDirection = 0, scrollOffset = 0;

	private View lastTouchedView = null;

	private Handler handler = new Handler();

	public RelativeLayout tipLayout;

	public ImageView menuButton;

	/**
	 * From the "isExtends" extra; when true onCreate sets up the frame and listeners but shows no
	 * page content.
	 */
	private boolean isExtends = false;

	/**
	 * The window feature must be requested before setContentView, and every view looked up here
	 * must exist before showAction runs at the end of this method.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyApplication.activityManager.addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // set title invisible
		this.setContentView(R.layout.con_baseview);

		// Screen size in pixels; the main layout is made exactly one screen wide below, so sliding
		// it right pushes its right edge off-screen.
		dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		activityHelper = new ActivityHelper(this);
		// Either extra may be missing; a null actionItem with no valid innerItem leaves mainView
		// empty.
		actionItem = (ActionItem)getIntent().getSerializableExtra("ActionItem");
		innerItem = (ClickTarget)getIntent().getSerializableExtra("InnerItem");
		isExtends = getIntent().getBooleanExtra("isExtends", false);

		iconBitmap = DisplayUtil.formatIcon(DisplayUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon)));
		icon32Bitmap = DisplayUtil.formatIcon(DisplayUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon32x32)));

		mainLayout = (RelativeLayout)findViewById(R.id.mainLayout);
		mainView = (LayoutRelative)findViewById(R.id.mainview);
		mainView.setBasetouch(true);
		sharedPrefs = getBaseContext().getSharedPreferences("com.calnonix.jiuyuan.client1907429_preferences", Context.MODE_PRIVATE);
		preferenceStore = new PreferenceStore(sharedPrefs);
		leftLayout = (RelativeLayout)findViewById(R.id.leftLayout);
		listHeaderLayout = (RelativeLayout)findViewById(R.id.listHeader);
		menuBar = (BaseMenuBar)findViewById(R.id.menubar);
		titleView = (TextView)findViewById(R.id.title);
		backButton = (ImageView)findViewById(R.id.btn_left);
		menuButton = (ImageView)findViewById(R.id.btn_menu);
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		leftLayout.setVisibility(View.VISIBLE);
		listHeaderLayout.setVisibility(View.VISIBLE);

		leftLayout.setOnTouchListener(this);
		mainView.setOnTouchListener(this);
		mainView.setOndispatchTouchEvent(new ActivityHolder(this));

		// Long press is disabled; onDown and onScroll below do the drag work.
		gestureDetector = new GestureDetector(this);
		gestureDetector.setIsLongpressEnabled(false);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		// A fixed width equal to the screen lets margin changes in scrollContent move the layout
		// instead of resizing it.
		LayoutParams layoutParams = (LayoutParams)mainLayout.getLayoutParams();
		layoutParams.width = displayMetrics.widthPixels;
		mainLayout.setLayoutParams(layoutParams);

		// The side menu starts just off the left edge with a margin of minus its own width, e.g.
		// -200 for a 200 px menu; scrollContent moves it in step with the content.
		LayoutParams layoutParams2 = (LayoutParams)leftLayout.getLayoutParams();
		layoutParams2.leftMargin = -layoutParams2.width;
		leftLayout.setLayoutParams(layoutParams2);
		// The tip overlay appears only while the stored flag is unset: the flag is written at
		// once, and the overlay is hidden after 2000 ms or on a tap.
		if(!preferenceStore.getBoolean("showtip")) {
			tipLayout = (RelativeLayout)findViewById(R.id.tiplayout);
			tipLayout.setVisibility(View.VISIBLE);
			preferenceStore.putBoolean("showtip", true);
			handler.postDelayed(new HideViewRunnable(this), 2000);
			tipLayout.setOnClickListener(new HideViewClickListener(this));
		}
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		backButton.setOnClickListener(new FinishClickListener(this));
		menuButton.setOnClickListener(new MenuButtonClickListener(this));
		listHeaderLayout.setOnTouchListener(new ListHeaderTouchListener(this));
		// With a valid innerItem one tab is made per item of the target group, or of the module
		// group when the target is null; the two loops differ only in the click listener attached.
		if(!isExtends) {
			if(innerItem != null && innerItem.valid) {
				subTabScrollView = (HorizontalScrollView)this.findViewById(R.id.subtabscrollview);
				subTabView = (LinearLayout)this.findViewById(R.id.subtabview);
				subTabScrollView.setSmoothScrollingEnabled(true);
				subTabScrollView.setVisibility(View.VISIBLE);
				actionGroup = innerItem.target;
				channelGroup = innerItem.module;
				currentTab = 0;
				if(actionGroup != null) {
					subTabs = new SubTabItem[actionGroup.actionItems.size()];
					for(int i = 0; i < actionGroup.actionItems.size(); i++) {
						subTabs[i] = new SubTabItem(this, this);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						subTabs[i].setLayoutParams(params);
						// An empty title is replaced with the channel string in the item itself,
						// so later reads of that item see the replacement.
						if(actionGroup.actionItems.get(i).title.equals("")) {
							actionGroup.actionItems.get(i).title = this.getResources().getString(R.string.channel);
						}
						subTabs[i].tabName.setText(actionGroup.actionItems.get(i).title);
						// Only tab 0 starts highlighted, since currentTab was just set to 0.
						if(currentTab == i) {
							subTabs[i].tabName.setTextColor(this.getResources().getColor(R.color.submenuCurrentColor));
							subTabs[i].selectIndicator.setBackgroundColor(this.getResources()
							        .getColor(R.color.submenuCurrentColor));
						} else {
							subTabs[i].selectIndicator.setBackgroundColor(this.getResources().getColor(
							        R.color.navitemunpressColor));
							subTabs[i].tabName.setTextColor(this.getResources().getColor(R.color.submenuOtherColor));
						}
						subTabs[i].setOnClickListener(new TabClickListener(this, i));
						subTabView.addView(subTabs[i]);
					}
				} else {
					subTabs = new SubTabItem[channelGroup.actionItems.size()];
					for(int i = 0; i < channelGroup.actionItems.size(); i++) {
						subTabs[i] = new SubTabItem(this, this);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						subTabs[i].setLayoutParams(params);
						if(channelGroup.actionItems.get(i).title.equals("")) {
							channelGroup.actionItems.get(i).title = this.getResources().getString(R.string.channel);
						}
						subTabs[i].tabName.setText(channelGroup.actionItems.get(i).title);
						if(currentTab == i) {
							subTabs[i].tabName.setTextColor(this.getResources().getColor(R.color.submenuCurrentColor));
							subTabs[i].selectIndicator.setBackgroundColor(this.getResources()
							        .getColor(R.color.submenuCurrentColor));
						} else {
							subTabs[i].selectIndicator.setBackgroundColor(this.getResources().getColor(
							        R.color.navitemunpressColor));
							subTabs[i].tabName.setTextColor(this.getResources().getColor(R.color.submenuOtherColor));
						}
						subTabs[i].setOnClickListener(new TabSelectClickListener(this, i));
						subTabView.addView(subTabs[i]);
					}
				}
				// Shows the first tab's page from the data carried in the intent (isBack false).
				selectSubTab(currentTab, false);
			} else {
				// Without tabs, the single ActionItem extra is shown directly.
				if(actionItem != null)
					this.showAction(actionItem, false);
			}
		}
	}

	private HorizontalScrollView subTabScrollView;

	private LinearLayout subTabView;

	private SubTabItem[] subTabs;

	/**
	 * Index into subTabs of the highlighted tab; only selectSubTab changes it after onCreate.
	 */
	private int currentTab = 0;

	/**
	 * Highlights tab tabIndex, scrolls the strip so that tab's left edge meets the strip's left
	 * edge, and shows its page. The scroll position is the sum of the widths of the tabs before
	 * it: with widths 80, 100 and 120, index 2 scrolls to 180. The old tab is reset before the new
	 * one is colored, so reselecting the current tab leaves it highlighted. It needs the strip
	 * built in onCreate; subTabs is null otherwise.
	 */
	public final void selectSubTab(int tabIndex, boolean isBack) {
		menuBar.reload();
		int oldtabIndex = currentTab;
		int svLeft = 0;
		for(int i = 0; i < tabIndex; i++) {
			svLeft += subTabs[i].getWidth();
		}
		subTabScrollView.smoothScrollTo(svLeft, 0);
		subTabs[oldtabIndex].selectIndicator.setBackgroundColor(this.getResources().getColor(R.color.navitemunpressColor));
		subTabs[oldtabIndex].tabName.setTextColor(this.getResources().getColor(R.color.submenuOtherColor));
		subTabs[tabIndex].tabName.setTextColor(this.getResources().getColor(R.color.submenuCurrentColor));
		subTabs[tabIndex].selectIndicator.setBackgroundColor(this.getResources().getColor(R.color.submenuCurrentColor));
		currentTab = tabIndex;
		// The group that built the tabs is the one indexed here, so tabIndex points into the same
		// item list.
		if(actionGroup != null) {
			showAction(actionGroup.actionItems.get(tabIndex), isBack);
		} else {
			showAction(channelGroup.actionItems.get(tabIndex), isBack);
		}
	}

	/**
	 * Clears mainView and fills it for one item; a positive moduleId wins over actionType. With
	 * isBack false the page is bound from data already carried in the intent extras ("ModulePage",
	 * "ListInfo", "HtmlPageInfo", "ApiFormShowList"); with isBack true a load task fetches it into
	 * mainView instead. Types 11, 15 and 100 to 105 start another activity or a share and leave
	 * mainView empty, as does type 14 when its app is found.
	 */
	private void showAction(ActionItem actionItem, boolean isBack) {
		mainView.removeAllViews();
		LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
		        RelativeLayout.LayoutParams.FILL_PARENT);
		if(actionItem.moduleId > 0) {
			if(!isBack) {
				this.modulePage = (PageTemplate)this.getIntent().getSerializableExtra("ModulePage");
				ModulePageView mpv = new ModulePageView(this);
				mpv.setLayoutParams(lp);
				mpv.bind(this, actionItem, modulePage);
				mainView.addView(mpv);
			} else {
				new ModulePageOpenTask(this, actionItem, null, null, -1, innerItem, mainView, lp).execute();
			}
		} else
			switch (actionItem.actionType) {
			case 1:
				if(!isBack) {
					this.listInfo = (PageContent)getIntent().getSerializableExtra("ListInfo");
					// uiControl picks the list layout; 5, 6 and any unlisted value use the plain
					// CListView.
					switch (actionItem.uiControl) {
					case 1:// grid
						CListGridView clgv = new CListGridView(this);
						clgv.setLayoutParams(lp);
						clgv.bind(this, actionItem, listInfo);
						mainView.addView(clgv);
						break;
					case 2:// gallery
						CListGalleryView clcv = new CListGalleryView(this);
						clcv.setLayoutParams(lp);
						clcv.bind(this, actionItem, listInfo);
						mainView.addView(clcv);
						break;
					case 3:// grid image text
						CListGridImgTxtView clgitv = new CListGridImgTxtView(this);
						clgitv.setLayoutParams(lp);
						clgitv.bind(this, actionItem, listInfo);
						mainView.addView(clgitv);
						break;
					case 4:// full image list
						CListFullView clfiv = new CListFullView(this);
						clfiv.setLayoutParams(lp);
						clfiv.bind(this, actionItem, listInfo);
						mainView.addView(clfiv);
						break;
					case 5:
						CListView clitv = new CListView(this);
						clitv.setLayoutParams(lp);
						clitv.bind(this, actionItem, listInfo);
						mainView.addView(clitv);
						break;
					case 6:
						CListView cldv = new CListView(this);
						cldv.setLayoutParams(lp);
						cldv.bind(this, actionItem, listInfo);
						mainView.addView(cldv);
						break;
					case 10:
						// The map list is used only when the showMap string resource is "1";
						// otherwise the plain list stands in.
						if(getString(R.string.showMap).equals("1")) {
							CListMapView cmv = new CListMapView(this);
							cmv.setLayoutParams(lp);
							cmv.bind(this, listInfo);
							mainView.addView(cmv);
						} else {
							CListView clv = new CListView(this);
							clv.setLayoutParams(lp);
							clv.bind(this, actionItem, listInfo);
							mainView.addView(clv);
						}
						break;
					// Both pairs, 11/18 and 12/19, bind the same CShakeView with the action item
					// alone; the list data is not passed.
					case 11:
					case 18:
						CShakeView ccv11 = new CShakeView(this);
						ccv11.setLayoutParams(lp);
						ccv11.bind(this, actionItem);
						mainView.addView(ccv11);
						break;
					case 12:
					case 19:
						CShakeView ccv12 = new CShakeView(this);
						ccv12.setLayoutParams(lp);
						ccv12.bind(this, actionItem);
						mainView.addView(ccv12);
						break;
					default:
						CListView clv = new CListView(this);
						clv.setLayoutParams(lp);
						clv.bind(this, actionItem, listInfo);
						mainView.addView(clv);
						break;
					}
				} else {
					new ListPageLoadTask(this, actionItem, null, null, -1, innerItem, mainView, lp).execute();
				}
				break;
			case 2:
				// Read before the isBack check, so htmlPageInfo is refreshed from the intent even
				// when the task loads the page, and a later type 14 fallback sees it.
				this.htmlPageInfo = (PageDetail)getIntent().getSerializableExtra("HtmlPageInfo");
				if(!isBack) {
					// uiControl 0 and any unlisted value show the generic ContentShowView.
					switch (actionItem.uiControl) {
					case 0:
						ContentShowView cview = new ContentShowView(this);
						cview.setLayoutParams(lp);
						cview.bind(this, actionItem, this.htmlPageInfo);
						mainView.addView(cview);
						break;
					case 2:// 商品/服务详情
						CommodityDetailPageView cdpv = new CommodityDetailPageView(this);
						cdpv.setLayoutParams(lp);
						cdpv.bind(this, actionItem, this.htmlPageInfo);
						mainView.addView(cdpv);
						break;
					case 3:// 微博详情
						WeiboDetailPageView wdpv = new WeiboDetailPageView(this);
						wdpv.setLayoutParams(lp);
						wdpv.bind(this, actionItem, this.htmlPageInfo);
						mainView.addView(wdpv);
						break;
					case 301:// 个人名片
						PersonDetailPageView pdpv = new PersonDetailPageView(this);
						pdpv.setLayoutParams(lp);
						pdpv.bind(this, actionItem, this.htmlPageInfo);
						mainView.addView(pdpv);
						break;
					default:
						ContentShowView cview2 = new ContentShowView(this);
						cview2.setLayoutParams(lp);
						cview2.bind(this, actionItem, this.htmlPageInfo);
						mainView.addView(cview2);
						break;
					}
				} else {
					new DetailPageLoadTask(this, actionItem, null, null, -1, innerItem, mainView, lp).execute();
				}
				break;
			case 3:// action
				// The share type defaults to 0 when the extra is absent and goes both to the view
				// and to the reload task.
				this.apiFormList = (ApiFormShowList)getIntent().getSerializableExtra("ApiFormShowList");
				int shareType = getIntent().getIntExtra("ShareType", 0);
				if(!isBack) {
					ActionView av = new ActionView(this);
					av.setLayoutParams(lp);
					av.bind(this, actionItem, apiFormList, shareType);
					mainView.addView(av);
				} else {
					new ActionLoadTask(this, actionItem, null, null, shareType, -1, innerItem, mainView, lp).execute();
				}
				break;
			case 10:// 内嵌页面
				// A "{0}" placeholder becomes the stored login username, or nothing when none is
				// stored; the result is written back to actionItem.url, so the item no longer
				// carries the placeholder afterwards. For example "page?u={0}" with user ab
				// becomes "page?u=ab".
				if(actionItem.url.indexOf("{0}") >= 0) {
					SharedPreferences preferences = getSharedPreferences("login", MODE_PRIVATE);
					String username = preferences.getString("username", "");
					actionItem.url = actionItem.url.replace("{0}", username);
				}
				InnerWebView iwv = new InnerWebView(this);
				iwv.setLayoutParams(lp);
				iwv.bind(this, actionItem);
				mainView.addView(iwv);
				break;
			// 图片查看
			case 11: {
				// Opens the image viewer with no extras from this item.
				startActivity(new Intent(BaseActivity.this, ImageViewerActivity.class));
			}
				break;
			// 启动已安装的应用
			case 14: {
				// The package name is actionParam with the "&PackageID=" marker removed; among all
				// launcher activities the package manager reports, the first whose package matches
				// is started.
				String comppkName = actionItem.actionParam.replace("&PackageID=", "");
				Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
				mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				// 根据类别获取系统中符合条件的所有Activity集合
				List<ResolveInfo> mApps = getPackageManager().queryIntentActivities(mainIntent, 0);
				String actName = "";
				for(int ai = 0; ai < mApps.size(); ai++) {
					ApiClient.log("CheckNewService", mApps.get(ai).activityInfo.packageName);
					if(mApps.get(ai).activityInfo.packageName.equals(comppkName)) {
						actName = mApps.get(ai).activityInfo.name;
						break;
					}
				}
				// No launcher entry for the package: the item is shown as a content page with
				// whatever htmlPageInfo holds.
				if(!actName.equals("")) {
					Intent intent = new Intent();
					intent.setClassName(comppkName, actName);
					startActivity(intent);
				} else {
					ContentShowView cview2 = new ContentShowView(this);
					cview2.setLayoutParams(lp);
					cview2.bind(this, actionItem, htmlPageInfo);
					mainView.addView(cview2);
				}
			}
				break;
			case 15: {
				// The pay list here and the QR capture below receive the whole item under
				// "ActionItem".
				Intent intent = new Intent(this, PaylistActivity.class);
				Bundle bd = new Bundle();
				bd.putSerializable("ActionItem", actionItem);
				intent.putExtras(bd);
				startActivity(intent);
			}
				break;
			case 100: {
				// The url field holds the number; ACTION_DIAL opens the dialer with it filled in
				// and does not place the call.
				Uri uri = Uri.parse("tel:" + actionItem.url);
				startActivity(new Intent(Intent.ACTION_DIAL, uri));
			}
				break;
			// 外链
			case 101:
			case 102: {
				// Both external-link types hand the url to whichever app handles ACTION_VIEW.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(actionItem.url));
				startActivity(intent);
			}
				break;
			// 二维码
			case 103: {
				Intent intent = new Intent(this, CaptureActivity.class);
				Bundle bd = new Bundle();
				bd.putSerializable("ActionItem", actionItem);
				intent.putExtras(bd);
				startActivity(intent);
			}
				break;
			// 分享
			case 104:
			case 105: {
				// A null wxApi does not block sharing. Only a present client that reports WeChat
				// missing shows the prompt. The last WeChatShareTask argument is true for type 105 and
				// false for 104.
				if(MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
					new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
					        .setTitle(R.string.prompt).setMessage(this.getString(R.string.msg_share_installwx))
					        .setNegativeButton(R.string.close, new EmptyDialogClickListener(this)).show();
				} else {
					new WeChatShareTask(actionItem.imageUrl, actionItem.url, actionItem.summary, actionItem.title,
					        actionItem.actionType == 105).execute();
				}
			}
				break;
			default:
				break;
			}
	}

	/**
	 * The title is parsed as HTML, so its tags are rendered rather than shown; a null title keeps
	 * the current one while the menu bar still gets the list.
	 */
	public final void showTitleAndList(String title, ArrayList data) {
		if(title != null)
			titleView.setText(Html.fromHtml(title));
		menuBar.setListAdapter(this, data, null);
	}

	/**
	 * Like showTitleAndList for a loaded list page; listInfo and its title must be non-null here.
	 */
	public final void showListInfo(PageContent listInfo) {
		titleView.setText(Html.fromHtml(listInfo.title));
		menuBar.setListAdapter(this, listInfo.actionItems, null);
	}

	public final void showHtmlInfo(PageDetail htmlPageInfo) {
		titleView.setText(Html.fromHtml(htmlPageInfo.title));
		menuBar.setListAdapter(this, htmlPageInfo.actionItems, null);
	}

	/** A detail page is bound: its loading view goes. */
	public final void onLoadFinished(View loadingView) {
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * Each lifecycle hook below holds one callback; a second setter call replaces the first, and
	 * an unset slot is skipped.
	 */
	private CompleteCallback resumeCallback;

	private RestoreCallback saveStateCallback;

	private MapPauseHelper pauseCallback;

	public final void setSaveStateCallback(RestoreCallback saveStateCallback) {
		this.saveStateCallback = saveStateCallback;
	}

	private MapRestoreHelper restoreStateCallback;

	/**
	 * The page's state goes into outState before the framework saves the view hierarchy.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if(saveStateCallback != null) {
			saveStateCallback.onRestore(outState);
		}
		super.onSaveInstanceState(outState);
	}

	public final void setRestoreStateCallback(MapRestoreHelper restoreStateCallback) {
		this.restoreStateCallback = restoreStateCallback;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if(restoreStateCallback != null) {
			restoreStateCallback.restoreMapState(savedInstanceState);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	public final void setPauseCallback(MapPauseHelper pauseCallback) {
		this.pauseCallback = pauseCallback;
	}

	/**
	 * The map pause hook runs after the framework pause. The AnalyticsType string picks the
	 * tracker: "1" ends an NdAnalytics session, "2" reports to ApiClient, any other value tracks
	 * nothing; onResume mirrors this.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(pauseCallback != null) {
			pauseCallback.pauseMap();
		}
		if(getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if(getString(R.string.AnalyticsType).equals("2")) {
			ApiClient.onPause(this);
		}
	}

	public final void setResumeCallback(CompleteCallback resumeCallback) {
		this.resumeCallback = resumeCallback;
	}

	/**
	 * Runs the page's resume callback before restarting the analytics session chosen by
	 * AnalyticsType.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(resumeCallback != null) {
			resumeCallback.onComplete();
		}
		if(getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if(getString(R.string.AnalyticsType).equals("2")) {
			ApiClient.onResume(this);
		}
	}

	private StopCallback stopCallback;

	public final void setStopCallback(StopCallback stopCallback) {
		this.stopCallback = stopCallback;
	}

	/**
	 * The stop callback's shake is invoked each time the activity stops.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if(stopCallback != null) {
			stopCallback.shake();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private ActionCallback destroyCallback;

	public final void setDestroyCallback(ActionCallback destroyCallback) {
		this.destroyCallback = destroyCallback;
	}

	/**
	 * The page's cleanup runs after the framework's own onDestroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(destroyCallback != null) {
			destroyCallback.execute();
		}
	}

	private ContentMenuHelper menuCallback;

	public final void setMenuCallback(ContentMenuHelper menuCallback) {
		this.menuCallback = menuCallback;
	}

	/**
	 * The page may add items to the options menu before the default handling decides whether it
	 * shows.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if(menuCallback != null) {
			menuCallback.prepareMenu(menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	private ApiFormShowList apiFormList;

	private ReloadListener resultCallback;

	private PageTemplate modulePage;

	/**
	 * Also routes the menu bar's listener to the same reload; the argument must be non-null,
	 * because the method reference dereferences it right away.
	 */
	public final void setResultCallback(ReloadListener resultCallback) {
		this.resultCallback = resultCallback;
		menuBar.setMenuListener(resultCallback::reload);
	}

	private ActivityResultListener activityResultCallback;

	public final void setActivityResultCallback(ActivityResultListener activityResultCallback) {
		this.activityResultCallback = activityResultCallback;
	}

	/**
	 * For request 60234, result 1 closes this page, 2 reloads through resultCallback, 6 closes it
	 * and passes result 2 to its own caller, 7 returns to the main activity and clears the
	 * activities above it, and 8 starts main with RELOAD set. Other codes do nothing here. The
	 * scan check and the page callback below run for every request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 60234: {
			switch (resultCode) {
			case 1: {
				BaseActivity.this.finish();
			}
				break;
			// 刷新
			case 2: {
				if(resultCallback != null) {
					resultCallback.reload();
				}
			}
				break;
			// 到首页
			case 6: {
				setResult(2);
				BaseActivity.this.finish();
			}
				break;
			case 7: {
				Intent mIntent = new Intent(BaseActivity.this, main.class);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(mIntent);
			}
				break;
			// 重新加载主页面
			case 8: {
				Intent mIntent = new Intent(BaseActivity.this, main.class);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mIntent.putExtra("RELOAD", true);
				startActivity(mIntent);
			}
				break;
			default:
				break;
			}
		}
			break;
		default:
			break;
		}
		// A scanner's text (CaptureActivity, options or action type 103) opens as a link; text that
		// no app opens is shown.
		if(resultCode == RESULT_OK && data != null && data.hasExtra("SCAN_RESULT"))
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getStringExtra("SCAN_RESULT"))));
			} catch (android.content.ActivityNotFoundException e) {
				android.widget.Toast.makeText(this, data.getStringExtra("SCAN_RESULT"), android.widget.Toast.LENGTH_LONG).show();
			}
		// The page callback sees every result, including ones already handled above.
		if(activityResultCallback != null) {
			activityResultCallback.onActivityResult(requestCode, resultCode, data);
		}
	}

	public final void reloadMenuBar() {
		menuBar.reload();
	}

	/**
	 * Back press while the content is slid: a positive margin (menu open) starts SideMenuSlideTask
	 * from the menu width with -30, the value onTouch also uses to pull the menu back; a negative
	 * margin just swallows the key. At margin 0, and for repeats of a held key, the default
	 * handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			LayoutParams layoutParams = (LayoutParams)mainLayout.getLayoutParams();
			if(layoutParams.leftMargin != 0) {
				if(layoutParams.leftMargin > 0) {
					int iCurPos = leftLayout.getLayoutParams().width;
					new SideMenuSlideTask(BaseActivity.this).execute(iCurPos, -30);
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Moves both layouts right by iNewOff pixels, or left when negative. The main layout's right
	 * margin shrinks by the same amount so its size is unchanged, and the side menu moves with it:
	 * for a 200 px menu, an offset of 200 from rest brings the content margin to 200 and the menu
	 * margin from -200 to 0, fully shown.
	 */
	private void scrollContent(int iNewOff) {
		LayoutParams layoutParams = (LayoutParams)mainLayout.getLayoutParams();
		layoutParams.leftMargin += iNewOff;
		layoutParams.rightMargin -= iNewOff;
		mainLayout.setLayoutParams(layoutParams);

		// 侧边菜单
		LayoutParams layoutParams2 = (LayoutParams)leftLayout.getLayoutParams();
		layoutParams2.leftMargin += iNewOff;
		leftLayout.setLayoutParams(layoutParams2);
	}

	/**
	 * Shared by the side menu and the content. On finger-up after an unlocked drag with the
	 * content right of rest: at or past the menu width the slide task runs with 30 and the
	 * activity finishes, so dragging the page fully right closes it; short of that it slides back
	 * from the current margin with -30, e.g. from 120 with a 200 px menu. The event always reaches
	 * the gesture detector afterwards, and its result is returned.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		lastTouchedView = v;
		// ACTION_UP finishes a drag the user started.
		if(MotionEvent.ACTION_UP == event.getAction()) {
			if(isScrolling && !scrollLocked) {
				LayoutParams layoutParams = (LayoutParams)mainLayout.getLayoutParams();
				if(layoutParams.leftMargin > 0 && !scrollLocked) {
					if(Math.abs(layoutParams.leftMargin) >= leftLayout.getLayoutParams().width) {
						int iCurPos = leftLayout.getLayoutParams().width;
						new SideMenuSlideTask(BaseActivity.this).execute(iCurPos - Math.abs(layoutParams.leftMargin), 30);
						finish();
					} else {
						new SideMenuSlideTask(BaseActivity.this).execute(Math.abs(layoutParams.leftMargin), -30);
					}
				}
			}
		}
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Starts each gesture fresh: clears the drag flag and offset and records which side of rest
	 * the content is on, which onScroll uses to refuse some drags.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		isScrolling = false;
		scrollOffset = 0;
		scrollDirection = 0;// 初始化
		LayoutParams layoutParams = (LayoutParams)mainLayout.getLayoutParams();
		if(layoutParams.leftMargin > 0) {
			scrollDirection = 1; // 水平滑动
		} else if(layoutParams.leftMargin < 0) {
			scrollDirection = -1; // 水平滑动
		}
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	/**
	 * dx is the detector's distance since the previous scroll event, positive when the finger
	 * moves left. The running sum is clamped so the content stays between rest and one menu width
	 * to the right, then the whole sum, not just the latest step, is applied on each event. With a
	 * 200 px menu at rest, two 10 px moves right give sums -10 then -20, limits 200 then 190 and
	 * shifts of 10 then 20, leaving the margin at 30. A jump wider than the menu in one event is
	 * ignored.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
		if(!scrollLocked) {
			isScrolling = true;
			LayoutParams layoutParams = (LayoutParams)mainLayout.getLayoutParams();
			LayoutParams lfp = (LayoutParams)leftLayout.getLayoutParams();

			// 单次滑动距离超过侧边菜单宽度时忽略
			if(Math.abs(dx) > lfp.width)
				return false;

			// 滚动

			scrollOffset += dx;
			// A net leftward drag may pull the content back at most to rest; with the content at
			// or left of rest the limit is 0 and nothing moves.
			if(scrollOffset > 0) {
				int maxOffset = 0;
				if(layoutParams.leftMargin > 0) {
					maxOffset = layoutParams.leftMargin;
				}
				if(scrollOffset >= maxOffset) {
					scrollOffset = maxOffset;
				}
			} else if(scrollOffset < 0) {
				// A net rightward drag is refused when it began with the content left of rest and
				// the content is now at or right of rest; otherwise it may open up to the menu's
				// remaining width, and with the content left of rest the limit is 0.
				int maxOffset = 0;
				if(layoutParams.leftMargin >= 0) {
					if(scrollDirection < 0) {
						return false;
					}
					maxOffset = lfp.width - Math.abs(layoutParams.leftMargin);
				}
				if(scrollOffset <= -maxOffset) {
					scrollOffset = -maxOffset;
				}
			}
			if(scrollOffset != 0) {
				scrollContent(-scrollOffset);
			}
		}
		return false;
	}

}
