package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

//message listener for touch event
final class ItemTouchListener implements 
             View.OnTouchListener
{
    /**
     * Settings and page layout are read through the adapter when the touch happens, not when the
     * listener is created.
     */
    private SimpleListAdapter adapter;
    private int position;

    ItemTouchListener(SimpleListAdapter adapter, int idx)
    {
        this.adapter = adapter;
        position = idx;
    }

    @Override
    /*
     * override onTouch event
     */
    public boolean onTouch(View view, MotionEvent event)
    {
        // Down shows the pressed color and move keeps it. Up, cancel and every other action restore
        // the row's style.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor));
        } 
        else if (event.getAction() != MotionEvent.ACTION_MOVE)
        {
        	//Restore the unpressed color
            if (adapter.settings.backgroundStyle != 0)
            {
                // Style 0 skips the plain unpressed color and relies only on applyItemBackground.
                view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
            }
            
            // The style is re-applied before the stripes so that styles 8 and 9 can override its
            // background.
            ModulePageLayout.applyItemBackground(adapter.pageLayout, view, adapter.settings.backgroundStyle);
            
            //Restore the striped background of the row
            if (adapter.settings.backgroundStyle > 7)
            {
                if (adapter.settings.backgroundStyle == 8)
                {
                    if (position % 2 == 0)
                    {
                        view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).evenRowColor);
                    } else
                    {
                        view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).oddRowColor);
                    }
                } else if (adapter.settings.backgroundStyle == 9)
                {
                    if (position % 2 == 0)
                    {
                        view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).altEvenRowColor);
                    } else
                    {
                        view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).altOddRowColor);
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }
}
