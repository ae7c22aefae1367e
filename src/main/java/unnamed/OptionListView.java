/*
 * Inflates the shared option layout and stores its list view in the activity's listView field with
 * a one pixel divider. It then asks the activity to populate the options.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calnonix.jiuyuan.client1907429.OptionListActivity;
import com.calnonix.jiuyuan.client1907429.R;

//option list view
public final class OptionListView extends RelativeLayout { 
	public OptionListView(OptionListActivity activity,Context context) {
		super(context);
		inflate(context, R.layout.option, this);

		activity.listView = (ListView) findViewById(R.id.optionlist);
		activity.listView.setDividerHeight(1); // set divider height in listview

		OptionListActivity.populateOptions(activity);
	}
}
