/*
 * Inflates the checkbox action layout into this LinearLayout and exposes the inflated CheckBox
 * through a public field, so callers can read or set its state directly.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ActionView;

public final class ActionCheckBoxView extends LinearLayout {

    public CheckBox checkBox;

    public ActionCheckBoxView(ActionView actionview, Context context) {
        super(context);
        inflate(context, R.layout.action_checkbox, this);
        this.checkBox = (CheckBox) findViewById(R.id.action_checkbox);
    }
}
