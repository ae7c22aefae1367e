/*
 * Backs a bottom grid of buttons. Every position except the last shows an ActionItem: its icon URL
 * is resized for screen density, loaded through the host's image loader, and the cell launches the
 * item through TabGridClickListener. The last position is always a fixed option cell that opens
 * the option list. Cells are reused through a GridViewHolder kept as the view tag.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.main;

import java.util.ArrayList;

public final class GridAdapter extends BaseAdapter
{
	Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	final main host;

	public GridAdapter(main mainapp, Context context, ArrayList arraylist)
	{
		super();
		host = mainapp;
		this.context = context;
		items = arraylist;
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
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		GridViewHolder holder;
		// A recycled view is reused only when its tag is a GridViewHolder; otherwise a new cell is
		// inflated and given a fresh holder.
		if ((view == null) || view.getTag() == null || !(view.getTag() instanceof GridViewHolder))
		{
			holder = new GridViewHolder(this);
			view = inflater.inflate(R.layout.bottom_griditem_img, null);
			holder.icon = (ImageView) view.findViewById(R.id.ItemImage);
			holder.label = (TextView) view.findViewById(R.id.ItemText);
			view.setTag(holder);
		}
		else
		{
			holder = (GridViewHolder) view.getTag();
		}
		// The last slot is reserved for the option cell, so the list's final element is never
		// drawn as an ActionItem.
		if (i != items.size() - 1)
		{
			ActionItem actionitem = (ActionItem) items.get(i);
			// 匹配图像尺寸
			DisplayMetrics displaymetrics = new DisplayMetrics();
			host.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			String s = actionitem.imageUrl;
			// Screen density picks the size that replaces "32x32" in the URL. For example, density
			// 1.5 gives 96x96 and density 2 gives 128x128; any unmatched density falls back to
			// 64x64.
			if (displaymetrics.density == 0.75D)
				s = s.replace("32x32", "48x48");
			else if (displaymetrics.density == 1.0D)
				s = s.replace("32x32", "64x64");
			else if (displaymetrics.density == 1.5D)
				s = s.replace("32x32", "96x96");
			else if (displaymetrics.density == 2D)
				s = s.replace("32x32", "128x128");
			else
				s = s.replace("32x32", "64x64");
			host.imageLoader.loadImage(context, ApiClient.getImageUrl(context, s, 0, 0), holder.icon, null, 0, 0, null, 0);
			holder.label.setText(actionitem.title);
			// The listener is set on every bind, because a recycled cell still carries the
			// listener from its previous position.
			view.setOnClickListener(new TabGridClickListener(this, actionitem));
		}
		else
		{
			holder.icon.setImageResource(R.drawable.button_icon_option);
			holder.label.setText(host.getResources().getString(R.string.option));
			view.setOnClickListener(new OptionClickListener(this));
		}
		return view;
	}
}
