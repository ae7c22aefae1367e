/*
 * Touch listener for ModuleGridAdapter cells. It paints the pressed colour on ACTION_DOWN and
 * leaves the colour alone on ACTION_MOVE. On any other action it restores the unpressed look for
 * the cell's position, reading gridMode, config and pageLayout back from the adapter. It always
 * returns false, so the event is not consumed and the view's own click handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

//网格项触摸监听
final class GridItemTouchListener implements OnTouchListener
{
	private ModuleGridAdapter adapter;
	private int position;
	//构造函数
	GridItemTouchListener(ModuleGridAdapter adapter,int position)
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
    			// Grid cells return to the plain unpressed colour. List rows repeat the background
    			// and stripe rules ModuleGridAdapter applies to a row.
    			if (this.adapter.gridMode){
    				view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));		
    			}else{		
	    			// A non-zero background style first resets to the unpressed colour, then
	    			// applyItemBackground paints that style's own background over it.
	    			if (this.adapter.config.backgroundStyle!=0)
	    				view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
	    			//根据背景样式设置背景
	    			ModulePageLayout.applyItemBackground(this.adapter.pageLayout,view, this.adapter.config.backgroundStyle);
	    			if (this.adapter.config.backgroundStyle>7){
	    				if (this.adapter.config.backgroundStyle==8){
		        			// Position parity picks the stripe: with style 8, position 4 gets
		        			// evenRowColor and position 5 gets oddRowColor, while style 9 uses the
		        			// alt pair instead.
		        			if (position%2==0){
		        				view.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.pageLayout).evenRowColor);
		        			}else{
		        				view.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.pageLayout).oddRowColor);
		        			}	
		        		}else
		        			if (this.adapter.config.backgroundStyle==9){
		        			if (position%2==0){
		        				view.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.pageLayout).altEvenRowColor);
		        			}else{
		        				view.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.pageLayout).altOddRowColor);
		        			}	
		        		}
	    			}	
    			}
    		}
		return false;
	}
}
