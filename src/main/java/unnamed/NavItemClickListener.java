/*
 * Launches one of a WbwallListAdapter row's actions through ActionLauncher, using the adapter's
 * context. It picks the first action flagged isDefault, or else the first in the list. With more
 * than one action it also passes a ClickTarget wrapping the cell; with none it does nothing.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

//列表项点击监听
final class NavItemClickListener implements OnClickListener
{
	//定义当前Item
	private ModuleCell cell;
	private WbwallListAdapter adapter;
	//构造函数
	NavItemClickListener(final WbwallListAdapter adapter, final ModuleCell cell)
	{
		this.adapter=adapter;
		this.cell=cell;
	}

	@Override
	public void onClick(View view) 
	{
		if ((cell.actionItems==null)||(cell.actionItems.size()<=0)) return;
		//默认取第一个
		ActionItem act=cell.actionItems.get(0);
		//优先取默认动作
		for (int i=0;i<cell.actionItems.size();i++){
			if (cell.actionItems.get(i).isDefault){
				act=cell.actionItems.get(i);
				break;
			}
    	}
		if (cell.actionItems.size()>1){
			//多个动作时附带点击目标
			ClickTarget ct=new ClickTarget(true,null,cell);
			ActionLauncher.startActionFromContext(adapter.context, act,ct);
    	}else
    	if (cell.actionItems.size()==1) {
    		if (act!=null){
    			ActionLauncher.startActionFromContext(adapter.context, act,null);
    		}    		
    	
	}
	}
}
