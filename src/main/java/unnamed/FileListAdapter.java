/*
 * Binds a list of paths to rows of the file browser. Row 0 is a back row showing the prev label.
 * Every other row reads the matching path from FileListActivity.getPaths and shows either a folder
 * icon, or a file icon with its modification time and size. Each bound row gets a
 * ListItemTouchListener for press colouring and an ItemClickListener that navigates or picks a
 * file, both keyed by position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.FileListActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter
{
	final FileListActivity activity;

	private ArrayList items;

	private LayoutInflater inflater;

	private int layoutRes;

	public FileListAdapter(FileListActivity parentActivity, Context context, ArrayList itemList)
	{
		super();
		activity = parentActivity;
		items = itemList;
		this.layoutRes = R.layout.listitem;
		// The inflater is fetched once here and reused for every new row.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		int layoutRes = this.layoutRes;
		View view = null;
		// Recycled views are reused, so every branch below sets each varying part (icon, summary
		// visibility, text) explicitly.
		if (convertView == null)
		{
			view = inflater.inflate(layoutRes, parent, false);
		}
		else
		{
			view = convertView;
		}
		// Items must be Strings; any other type throws ClassCastException, and a null item returns
		// the view without binding it.
		String item = (String) items.get(position);
		if (item != null)
		{
			// 加入背景色
			if (position % 2 == 1)
			{
				// Odd rows use listcolor1 and even rows listcolor2; ListItemTouchListener restores
				// the same parity after a touch.
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			}
			else
			{
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
			}
			view.setOnTouchListener(new ListItemTouchListener(this, position));
			// 取得页头文本
			TextView titv = (TextView) view.findViewById(R.id.title);
			titv.setVisibility(View.VISIBLE);
			// 设置列表项内容
			if (position > 0)
			{
				// Indexes getPaths with the same position as items, so getPaths must be at least
				// as long as items or get() throws.
				File file = new File(FileListActivity.getPaths(this.activity).get(position));
				if (file.isDirectory())
				{
					ImageView im = (ImageView) view.findViewById(R.id.listicon);
					im.setImageDrawable(view.getResources().getDrawable(R.drawable.icon_dir));
					view.findViewById(R.id.summary).setVisibility(View.GONE);
				}
				else
				{
					ImageView im = (ImageView) view.findViewById(R.id.listicon);
					im.setImageDrawable(view.getResources().getDrawable(R.drawable.icon_file));
					TextView summaryv = (TextView) view.findViewById(R.id.summary);
					java.util.Date d = new java.util.Date(file.lastModified());
					Calendar cal = Calendar.getInstance();
					cal.setTime(d);
					// Calendar.MONTH从0开始
					String filetime =
					    String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
					        cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
					// 文件大小
					long filesize = file.length();
					// Integer division truncates: 500 bytes gives "500字节", 1536 gives "1KB", and
					// 3,000,000 gives "2MB".
					String sizeinfo =
					    filesize < 1024
					        ? String.format("%d字节", filesize)
					        : (filesize >= 1024
					            && filesize < 1048576
					            ? String.format("%dKB", filesize / 1024)
					            : (filesize >= 1048576 ? String.format("%dMB", filesize / 1024 / 1024) : ""));
					// 文件信息摘要，显示文件修改时间和大小
					summaryv.setText(filetime + "    " + sizeinfo);
					summaryv.setVisibility(View.VISIBLE);
				}
				titv.setText(file.getName());
			}
			else
			{
				// 第一个列表项为上一页按钮
				ImageView im = (ImageView) view.findViewById(R.id.listicon);
				im.setImageDrawable(view.getResources().getDrawable(R.drawable.icon_dirback));
				titv.setText(R.string.prev);
				view.findViewById(R.id.summary).setVisibility(View.GONE);
			}
			titv.setMinLines(2);
			// 按钮项ActionItems不用显示
			view.findViewById(R.id.actionitems).setVisibility(View.GONE);
			// 加入事件处理
			view.setOnClickListener(new ItemClickListener(this, position));
		}
		return view;
	}
}
