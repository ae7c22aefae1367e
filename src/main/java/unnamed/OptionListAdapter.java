/*
 * Backs the options list. Each OptionItem becomes a row inflated from option_item, showing its
 * title and an icon chosen by position, and its type decides which click listener the row gets.
 * The listeners keep a reference to this adapter to reach the owning activity. Every row also gets
 * a touch listener that carries its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.OptionListActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.util.ArrayList;

//option list adapter
public final class OptionListAdapter extends BaseAdapter {

	final OptionListActivity activity;
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	public OptionListAdapter(OptionListActivity parent , Context context , ArrayList items_) {
		super();
		activity = parent;
		items = items_;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The item's type doubles as its id, so two rows of the same type share an id.
		OptionItem item = (OptionItem) items.get(position);
		return item.type;
	}

	@Override
	public final View getView(int position, View convertview,
			ViewGroup parent) {
		View view = convertview;
		ItemViewHolder holder;
		OptionItem item = (OptionItem) items.get(position);
		if (item == null) {
			return view;
		}
		// A recycled view with no tag is inflated again, because the holder is read back from the
		// tag.
		if (convertview == null || convertview.getTag() == null) {
			holder = new ItemViewHolder(this);
			view = inflater.inflate(R.layout.option_item, null);

			holder.label = (TextView) view.findViewById(R.id.text);
			holder.icon = (ImageView) view.findViewById(R.id.image);
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder) view.getTag();
		}
		holder.label.setText(item.title);
		// Icons follow row position, not type: the row at position 2 uses the drawable named
		// icon_menu2.
		holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + position));

		// Types 1 to 6 each get their own listener here; any other type sets no click listener.
		switch (item.type) {
		case 1: 
			view.setOnClickListener(new CaptureClickListener(this));
			break;

		case 2: 
			view.setOnClickListener(new LocalSettingsClickListener(this));
			break;

		case 3: // update version
			view.setOnClickListener(new UpdateClickListener(this));
			break;

		case 4: // share url
			view.setOnClickListener(new ShareUrlClickListener(this));
			break;

		case 5: // about dialog
			view.setOnClickListener(new AboutDialogClickListener(this));
			break;

		case 6: 
			view.setOnClickListener(new OptionsClickListener(this));
			break;
		default:
			break;
		}

		view.setOnTouchListener(new RoundItemTouchListener(this , position));
		activity.listView
				.setBackgroundResource(R.drawable.roundliview_bg);
		return view;
	}
}
