/*
 * Click handler for a row's single action button: it starts the row's first action, then, for
 * certain actions, drops the row from the list and rebuilds the adapter.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnonix.jiuyuan.client1907429.view.CListView;

/**Action 点击后，符合条件时该列表项自动删除*/
final class ActionRemoveClickListener implements OnClickListener {
	private ListViewAdapter parent;
	private CategoryItem item;
	ActionRemoveClickListener(ListViewAdapter parent, CategoryItem item){
		this.parent = parent;
		this.item = item;
	}
	//监听函数
	@Override
	public final void onClick(View v) {
	      ActionLauncher.startAction(parent.activity, (ActionItem)item.actionItems.get(0), null);
	      // Removal happens for action id 402, or when the row's action type is 4 and the action's
	      // uiControl is 1; a fresh adapter is set so the list redraws without the row.
	      if(((ActionItem)item.actionItems.get(0)).actionId == 402
	    		  || (item.actionType == 4
	    		  && ((ActionItem)item.actionItems.get(0)).uiControl==1)){
	    	  CListView.getCategoryItems(parent.listView).remove(item);	    	  
	    	  CListView.getListView(parent.listView).setAdapter(new ListViewAdapter(parent.listView,parent.activity));
	      }
	}
        
}
