/*
 * Label and type of one option row; the type picks the row's click handler in OptionListAdapter.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.OptionListActivity;

//option item
public final class OptionItem {
	String title = "";
	int type = 0;

	public OptionItem(OptionListActivity parent , String title , int type) {
		this.title = title;
		this.type = type;
	}
}
