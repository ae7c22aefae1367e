/*
 * Launches one action of a result list row from the adapter's activity. The action is chosen again
 * from the row's actions on every click.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

/**列表的点击事件监听*/
final class ResultRowClickListener implements OnClickListener {

	private ResultListAdapter parent;
	private ListItem item;
	ResultRowClickListener(ResultListAdapter parent, ListItem item){
		this.parent = parent;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		 //点击列表项，则启动选中的Action
		if(item.actions != null 
    		&& item.actions.size()>0){
			// Defaults to the first action. The first action marked selected replaces it.
			ActionItem ai = item.actions.get(0);
			for(int i=0; i<item.actions.size();i++){
		    	if(item.actions.get(i).isDefault){
		    		ai = item.actions.get(i);
		    		break;
		    	}
		    }
			  // A null or empty action list starts nothing.
			  if(ai!=null){
				  // No target is passed, unlike SimpleListCellClickListener, which adds a
				  // ClickTarget for cells with several actions.
				  ActionLauncher.startAction(parent.activity, ai, null);
			  }
		}
	}
	
}
