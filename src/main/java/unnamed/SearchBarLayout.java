/*
 * Inflates the module search layout into this LinearLayout and keeps its text field and button in
 * public fields, so callers can read the query and attach a click handler.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

public final class SearchBarLayout extends LinearLayout{

	public EditText searchInput;
	public TextView searchButton;

	public SearchBarLayout(ModulePageLayout l, Context context) {
		super(context);
		inflate(context, R.layout.module_search, this);

		searchInput =  (EditText)findViewById(R.id.modulesearch_text);
		searchButton =  (TextView)findViewById(R.id.modulesearch_btn);
	}

}
