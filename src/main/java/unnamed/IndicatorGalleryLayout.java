/*
 * Inflates the gallery module layout into itself and looks up the gallery, the arrow layout and
 * the indicator dots. setPage only forwards to the dots, and nothing here ties it to the gallery's
 * selection. Whoever listens to the gallery must therefore call it whenever the page changes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;
import com.calnonix.jiuyuan.client1907429.component.MyGallery;
import com.calnonix.jiuyuan.client1907429.component.PointPageView;

/**
 * Gallery module with page indicator dots. The dots are shown and the arrow layout is hidden.
 */
public final class IndicatorGalleryLayout extends LinearLayout{

	/** 图片滚动事控件
	 */
	public MyGallery gallery;

	private RelativeLayout arrowLayout;
	public PointPageView pointView;
	boolean enabled = true;


	/**
	 * 构造函数，取得控件函数
	 */
	public IndicatorGalleryLayout(ModulePageLayout l, Context context) {
		super(context);
		// Inflating into this must come before the findViewById calls below, or those calls return
		// null.
		inflate(context, R.layout.module_gallery, this);

		gallery = (MyGallery)findViewById(R.id.modulegallery_gallery);
		arrowLayout = (RelativeLayout)findViewById(R.id.arrowlayout);
		pointView = (PointPageView)findViewById(R.id.arrow_point);

		pointView.setVisibility(View.VISIBLE);
		arrowLayout.setVisibility(View.GONE);
		// 设置不重叠显示
		// Spacing of -1 keeps adjacent gallery images from showing a gap or overlapping.
		gallery.setSpacing(-1);
	}

	/**
	 * 根据当前页调整指示灯位置的函数
	 */
	public final void setPage(int i)
	{
		// Moves the indicator dot to page i.
		pointView.setPageIndex(i);
	}
}
