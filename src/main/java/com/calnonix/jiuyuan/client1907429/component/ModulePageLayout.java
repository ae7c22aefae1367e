/*
 * Builds one page from a PageTemplate. loadModulePage clears the vertical column, stores the
 * page's colours and appends one view per block, choosing the view, adapter and click listener
 * from the block's ModuleID. Module views, adapters and listeners receive this layout and reach
 * the activity, colours, image loader, default bitmaps and screen size through the static
 * accessors. A block whose ID is outside 1 to 9 adds nothing, and a gallery with more than one
 * cell gets a daemon thread that keeps stepping it.
 */
package com.calnonix.jiuyuan.client1907429.component;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.calnonix.jiuyuan.client1907429.R;

import java.util.ArrayList;

import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.AutoScrollRunnable;
import unnamed.ColorSchema;
import unnamed.GalleryAdapter;
import unnamed.GalleryLayout;
import unnamed.IndicatorGalleryLayout;
import unnamed.GridModuleView;
import unnamed.ImageListModuleView;
import unnamed.ImageModuleView;
import unnamed.LayoutModuleView;
import unnamed.ListCardView;
import unnamed.ListModuleView;
import unnamed.ModuleBlock;
import unnamed.ModuleCell;
import unnamed.ModuleClickListener;
import unnamed.ModuleImageClickListener;
import unnamed.ModuleConfig;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleListItemClickListener;
import unnamed.PageTemplate;
import unnamed.PagedGalleryScrollRunnable;
import unnamed.SearchBarLayout;
import unnamed.SearchClickListener;
import unnamed.SimpleListAdapter;
import unnamed.SpinnerSelectionListener;
import unnamed.TextModuleLayout;
import unnamed.WbwallListAdapter;

/**
 * Lays out a module page, one view per ModuleBlock by its ModuleID: 1 text cells, 2 images, 3 icon
 * grid, 4 list, 5 gallery, 6 wall, 7 search bar, 8 a named layout, 9 icon list. It scrolls.
 */
public class ModulePageLayout extends ScrollView {
	private final Activity activity;
	private final LinearLayout content;
	/**
	 * One loader shared by every picture on the page; adapters get it through getImageLoader.
	 */
	private final ActivityHelper imageLoader;
	/**
	 * Decoded once per layout; defaultImage is handed to every image load for the image modules.
	 */
	private final Bitmap defaultImage, defaultAvatar;
	/**
	 * Set by loadModulePage and null until the first page is loaded.
	 */
	private ColorSchema colors;

	public ModulePageLayout(Activity activity) {
		super(activity);
		this.activity = activity;
		content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		addView(content);
		imageLoader = new ActivityHelper(activity);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.weibo_user_male);
	}

	/** Replaces what is shown with the page's modules; false for no page. */
	public boolean loadModulePage(PageTemplate page) {
		if (page == null)
			return false;
		// Views of the previous page are dropped before the new ones are added, so loading twice
		// does not stack pages.
		content.removeAllViews();
		colors = page.colorSchema;
		// moduleItems must hold ModuleBlocks; any other element fails this cast.
		for (Object block : page.moduleItems)
			addModule((ModuleBlock) block);
		return true;
	}

	private void addModule(ModuleBlock block) {
		ModuleConfig config = block.moduleStyle;
		ArrayList<ModuleCell> cells = block.items;
		switch (block.moduleId) {
		case 1: {
			// Cells per row is the configured column count, or every cell in one row when that
			// count is 0 or less; max keeps n at least 1. For example, 5 cells with 2 columns give
			// rows of 2, 2 and 1.
			int n = config.columnCount > 0 ? config.columnCount : Math.max(1, cells.size());
			LinearLayout row = null;
			for (int i = 0; i < cells.size(); i++) {
				// A new row starts at every nth cell, beginning with the first, so row is never
				// null when a cell is added.
				if (i % n == 0)
					content.addView(row = new LinearLayout(activity));
				TextModuleLayout t = new TextModuleLayout(this, activity, config, cells.get(i).isHot);
				t.text.setText(Html.fromHtml(cells.get(i).title));
				t.setOnClickListener(new ModuleClickListener(this, cells.get(i)));
				// Width 0 with weight 1 splits the row equally, so a short last row gives its
				// fewer cells more width each.
				row.addView(t, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			break;
		}
		case 2:
			for (ModuleCell cell : cells) {
				ImageModuleView v = new ImageModuleView(this, activity);
				// The height keeps the picture's aspect at full screen width: a 600×300 picture on
				// a 1080-pixel screen gets 1080×540. A cell width of 0 gives h 0, and the view
				// then wraps its content.
				int w = getContentWidth(this), h = cell.width > 0 ? w * cell.height / cell.width : 0;
				v.image.setLayoutParams(new LinearLayout.LayoutParams(w, h > 0 ? h : LayoutParams.WRAP_CONTENT));
				// The same width and height go both into the image URL and to the loader; h may be
				// 0 when the size is unknown.
				imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, cell.img, w, h), v.image, defaultImage, w, h, null, 0);
				v.image.setOnClickListener(new ModuleImageClickListener(this, cell));
				content.addView(v);
			}
			break;
		case 3: {
			GridModuleView v = new GridModuleView(this, activity);
			// A column count of 0 or less still gives one column.
			v.gridView.setNumColumns(Math.max(1, config.columnCount));
			// The last argument is true for the icon grid; the icon list of module 9 passes false
			// to the same adapter.
			v.gridView.setAdapter(new ModuleGridAdapter(this, activity, cells, config, config.textColor, true));
			content.addView(v);
			break;
		}
		case 4: {
			ListModuleView v = new ListModuleView(this, activity);
			v.listView.setAdapter(new SimpleListAdapter(this, activity, cells, config));
			content.addView(v);
			break;
		}
		case 5:
			// More than one visible item uses the plain gallery; otherwise a paged gallery with
			// one dot per cell is used.
			if (config.displayCount > 1) {
				GalleryLayout v = new GalleryLayout(this, activity);
				v.gallery.setAdapter(new GalleryAdapter(this, activity, cells, 0, config));
				v.gallery.setOnItemClickListener(new ModuleItemClickListener(this, cells));
				content.addView(v);
				// A single cell has nothing to scroll to, so no thread is started.
				if (cells.size() > 1)
					startDaemon(new AutoScrollRunnable(this, v, cells, config));
			} else {
				IndicatorGalleryLayout v = new IndicatorGalleryLayout(this, activity);
				v.pointView.pageCount = cells.size();
				v.gallery.setAdapter(new GalleryAdapter(this, activity, cells, 0, config));
				v.gallery.setOnItemClickListener(new ModuleListItemClickListener(this, cells));
				v.gallery.setOnItemSelectedListener(new SpinnerSelectionListener(this, v));
				content.addView(v);
				// As above, one cell or none starts no scroller.
				if (cells.size() > 1)
					startDaemon(new PagedGalleryScrollRunnable(this, v, cells));
			}
			break;
		case 6: {
			ListCardView v = new ListCardView(this, activity);
			v.listView.setAdapter(new WbwallListAdapter(this, activity, cells, config));
			content.addView(v);
			break;
		}
		case 7: {
			SearchBarLayout v = new SearchBarLayout(this, activity);
			v.searchButton.setOnClickListener(new SearchClickListener(this, v, config));
			content.addView(v);
			break;
		}
		case 8:
			content.addView(new LayoutModuleView(this, activity, config.layoutName));
			break;
		case 9: {
			ImageListModuleView v = new ImageListModuleView(this, activity);
			v.listView.setAdapter(new ModuleGridAdapter(this, activity, cells, config, config.textColor, false));
			content.addView(v);
			break;
		}
		}
	}

	// the gallery scrollers loop for as long as the app runs
	private static void startDaemon(Runnable r) {
		// As daemon threads, the scrollers never keep the process alive on their own.
		Thread t = new Thread(r);
		t.setDaemon(true);
		t.start();
	}

	public static Activity getPageContext(ModulePageLayout layout) {
		return layout.activity;
	}

	public static ColorSchema getColorScheme(ModulePageLayout layout) {
		return layout.colors;
	}

	/** Paints a row's resting background for its style (0 none) and returns its text colour. */
	public static int applyItemBackground(ModulePageLayout layout, View view, int style) {
		// Style 0 gives a transparent background and any other style the same resting colour; the
		// returned text colour does not depend on style.
		view.setBackgroundColor(style == 0 ? 0 : layout.getResources().getColor(R.color.navitemunpressColor));
		return layout.getResources().getColor(R.color.listtitlecolor);
	}

	public static int getContentWidth(ModulePageLayout layout) {
		// The whole screen width from the display metrics, not this view's measured width, so it
		// is known before layout.
		return layout.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getContentHeight(ModulePageLayout layout) {
		return layout.getResources().getDisplayMetrics().heightPixels;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.defaultImage;
	}

	public static Bitmap getDefaultAvatar(ModulePageLayout layout) {
		return layout.defaultAvatar;
	}

	public static ActivityHelper getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}
}
