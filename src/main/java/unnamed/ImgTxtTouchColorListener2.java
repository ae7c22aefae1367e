/*
 * Tints the child text tagged mText with the pressed color when a finger goes down and restores
 * the normal color when it lifts; the button argument is ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ImgTxtButton;

public final class ImgTxtTouchColorListener2 implements View.OnTouchListener {
   public ImgTxtTouchColorListener2(ImgTxtButton button) {
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Other actions, moves included, leave the color as it is.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor_press));
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor));
      }

      // Returning false leaves the event unconsumed, so the view's own click and long-press
      // handling still receive it.
      return false;
   }
}
