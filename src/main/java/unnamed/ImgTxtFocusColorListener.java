/*
 * Sets the text color of the child tagged mText to the pressed color while the view has focus and
 * back to the normal color when it loses focus; the button argument is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ImgTxtButton;

public final class ImgTxtFocusColorListener implements View.OnFocusChangeListener {
   public ImgTxtFocusColorListener(ImgTxtButton button) {
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      // The view must contain a TextView tagged mText, or the lookup returns null and setting the
      // color fails.
      if(hasFocus) {
         ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor_press));
      } else {
         ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor));
      }

   }
}
