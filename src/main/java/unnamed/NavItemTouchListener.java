/*
 * Touch listener for WbwallListAdapter rows. It shows the pressed colour on ACTION_DOWN and does
 * nothing on ACTION_MOVE. On any other action it reapplies the adapter's settings.backgroundStyle
 * through applyItemBackground, with even and odd striping for styles 8 and 9. Returning false
 * leaves the event unconsumed, so the view's click handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

//导航列表项触摸监听
final class NavItemTouchListener implements OnTouchListener
{
	private WbwallListAdapter adapter;
	private int position;
	//构造函数
	NavItemTouchListener(WbwallListAdapter adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) 
	{
		if (event.getAction()==MotionEvent.ACTION_DOWN){
    		view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor));
    	}else
    		if (event.getAction()==MotionEvent.ACTION_MOVE){
    		}
    		else{
    			if (this.adapter.settings.backgroundStyle!=0)
    				view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
    			//根据背景样式设置背景
    			ModulePageLayout.applyItemBackground(this.adapter.pageLayout,view, this.adapter.settings.backgroundStyle);
    			if (this.adapter.settings.backgroundStyle>7){
    				if (this.adapter.settings.backgroundStyle==8){
	        			// Parity picks the stripe: position 2 gets evenRowColor and position 7
	        			// gets oddRowColor, while style 9 uses the alt colours instead.
	        			if (position%2==0){
	        				view.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.pageLayout).evenRowColor);
	        			}else{
	        				view.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.pageLayout).oddRowColor);
	        			}	
	        		}else
	        			if (this.adapter.settings.backgroundStyle==9){
	        			if (position%2==0){
	        				view.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.pageLayout).altEvenRowColor);
	        			}else{
	        				view.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.pageLayout).altOddRowColor);
	        			}	
	        		}
    			}	
    		}
		return false;
	}
}
