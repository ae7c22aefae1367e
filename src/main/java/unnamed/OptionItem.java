package unnamed;

import com.calnonix.jiuyuan.client1907429.OptionListActivity;

//option item
public final class OptionItem {
	String title = new String("");
	int type = 0;

	public OptionItem(OptionListActivity parent , String titleText_ , int type_) {
		title = titleText_;
		type = type_;
	}
}
