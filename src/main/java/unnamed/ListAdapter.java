/*
 * Turns a CListFullView's category items into rows of the listitemfull layout. A TextEntry acts as
 * the load-more row; any other CategoryItem shows an icon, an HTML title and an action button that
 * depends on its action count. Rows alternate two background colors by position and get a
 * RowTouchListener for press feedback. Views passed back for recycling are reused without a
 * holder, so every bind resets each visible part.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListFullView;

import java.util.ArrayList;

public final class ListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private int layoutId;
	ArrayList items;
	BaseActivity context;
	final CListFullView view;

	ListAdapter(CListFullView clistfullview, BaseActivity context)
	{
		super();
		view = clistfullview;
		items = CListFullView.getCategoryItems(clistfullview);
		layoutId = R.layout.listitemfull;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		int j = layoutId;
		View view1;
		if (view == null)
		{
			// Inflating against the parent without attaching gives the row the list's layout
			// parameters.
			view1 = inflater.inflate(j, viewgroup, false);
		}
		else
		{
			view1 = view;
		}
		CategoryItem categoryitem = (CategoryItem) items.get(i);
		if (categoryitem != null)
		{
			// Odd positions use listcolor1 and even positions use listcolor2; for example, row 3
			// gets listcolor1.
			if (i % 2 == 1)
				view1.setBackgroundColor(view1.getResources().getColor(R.color.listcolor1));
			else
				view1.setBackgroundColor(view1.getResources().getColor(R.color.listcolor2));
			view1.setOnTouchListener(new RowTouchListener(this, i));
			// A TextEntry is the load-more row; while the view is loading, nothing on it is
			// changed.
			if (categoryitem instanceof TextEntry)
			{
				// 加载更多按钮
				if (!CListFullView.isLoading(this.view))
				{
					TextView textview3 = (TextView) view1.findViewById(R.id.title);
					textview3.setVisibility(View.VISIBLE);
					// 标题
					textview3.setText(Html.fromHtml(categoryitem.cataName));
					// 隐藏摘要
					view1.findViewById(R.id.summary).setVisibility(View.GONE);
					// 隐藏行为
					view1.findViewById(R.id.actionitems).setVisibility(View.GONE);
					view1.setOnClickListener(new LoadingClickListener(this));
				}
			}
			else
			{
				// Regular rows hide the loading indicator, since a recycled view may have come
				// from the load-more row after it switched to loading.
				view1.setClickable(true);
				view1.setOnClickListener(new PageSelectListener(this, categoryitem));
				// 隐藏加载中
				view1.findViewById(R.id.loading).setVisibility(View.GONE);

				// An empty img clears the icon so a recycled row does not keep the previous image;
				// img must not be null.
				if (!categoryitem.img.equals(""))
				{
					ImageView imageView = (ImageView) view1.findViewById(R.id.listicon);
					context.activityHelper.loadImage(context, categoryitem.img, imageView, context.iconBitmap, 0, 0, null, 0);
				}
				else
				{
					((ImageView) view1.findViewById(R.id.listicon)).setImageDrawable(null);
				}
				// 标题
				TextView textView = (TextView) view1.findViewById(R.id.title);
				textView.setVisibility(View.VISIBLE);
				textView.setText(Html.fromHtml(categoryitem.cataName));
				// 隐藏摘要
				view1.findViewById(R.id.summary).setVisibility(View.GONE);
				// 行为按钮
				Button actionBtn = (Button) view1.findViewById(R.id.actionbtn);
				// More than one action shows ">>" and opens a chooser. Exactly one shows that
				// action's title and uses DeleteClickListener. No actions hides the button.
				if (categoryitem.actionItems.size() > 1)
				{
					actionBtn.setVisibility(View.VISIBLE);
					actionBtn.setText(">>");
					actionBtn.setOnClickListener(new ListActionChooserClickListener(this, categoryitem));
				}
				else if (categoryitem.actionItems.size() == 1)
				{
					ActionItem actionitem1 = (ActionItem) categoryitem.actionItems.get(0);
					actionBtn.setVisibility(View.VISIBLE);
					actionBtn.setText(actionitem1.title);
					actionBtn.setOnClickListener(new DeleteClickListener(this, categoryitem));
				}
				else
				{
					actionBtn.setVisibility(View.GONE);
				}
			}
		}
		return view1;
	}
}
