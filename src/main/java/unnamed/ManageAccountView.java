/*
 * Builds the account management screen. It inflates the shared option layout, stores the list view
 * in the activity's listView field and fills it with four string-resource labels through a plain
 * ArrayAdapter. It then registers the row click listener before showing the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calnonix.jiuyuan.client1907429.ManageAccountActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity parent, Context context) {
		super(context);
		activity = parent;
		
		final ArrayAdapter listItemsAdapter;

		inflate(context, R.layout.option, this);

		parent.listView = (ListView) findViewById(R.id.optionlist);
		parent.listView.setDividerHeight(1); // set divider height in the list view

		String[] items;
		// The order of these labels must match the position cases in
		// ManageAccountItemClickListener, which maps positions 0 to 3 to their screens.
		items = new String[] { parent
				.getString(R.string.changeusername), parent
				.getString(R.string.password), parent
				.getString(R.string.changeaccount), parent
				.getString(R.string.userinfo)};
		listItemsAdapter = new ArrayAdapter(parent, android.R.layout.simple_list_item_1 , items);

		parent.listView.setAdapter(listItemsAdapter);
		parent.listView.setOnItemClickListener(new ManageAccountItemClickListener(this , parent));	
		parent.showTitleAndList(getResources().getString(R.string.accountmanagement), null);
	}
}
