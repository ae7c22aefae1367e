/*
 * One sub-tab cell, inflated from subtabbar_item. It exposes its name label and selection
 * indicator as public fields, so the caller can set the text and show or hide the indicator. The
 * activity argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class SubTabItem extends LinearLayout {
   public TextView tabName;
   public View selectIndicator;

   public SubTabItem(BaseActivity activity, Context context) {
      super(context);
      this.inflate(context, R.layout.subtabbar_item, this);
      this.selectIndicator = this.findViewById(R.id.tabselect);
      this.tabName = (TextView)this.findViewById(R.id.tabname);
   }
}
