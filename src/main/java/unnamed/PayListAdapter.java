/*
 * Adapter for the payment channel list: it reads PayChannel objects from the activity's
 * payChannels list and builds one row per channel with a logo and a name. Each row gets its own
 * PayItemClickListener bound to its position.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.PaylistActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter {
	Context context;
    
	private LayoutInflater inflater;

	final PaylistActivity activity;
    
	ArrayList items;

	public PayListAdapter(PaylistActivity activity, Context context) {
		this.activity = activity;
		// Keeps the activity's list itself rather than a copy, so the count and the rows follow
		// whatever that list holds.
		this.items = this.activity.payChannels;
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The id is simply the position, e.g. the third row has id 2.
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View view = inflater.inflate(R.layout.paylistitem, null);
		ImageView icon = (ImageView) view.findViewById(R.id.listicon);
		TextView name = (TextView) view.findViewById(R.id.name);
		Resources res = activity.getResources();
		// The logo is looked up by name, e.g. type 2 gives the drawable "paylogo_2"; getIdentifier
		// returns 0 when no such drawable exists.
		int resId = res.getIdentifier("paylogo_"
				+ ((PayChannel) this.items.get(position)).type, "drawable",
				this.activity.getPackageName());
		icon.setImageResource(resId);
		name.setText(((PayChannel) this.items.get(position)).name);
		// A new listener per row captures that row's position.
		view.setOnClickListener(new PayItemClickListener(this, position));
		return view;
	}
}
