/*
 * View for the change-username screen. It inflates its form into itself, wires the confirm button
 * to a listener that submits the old password and new name, and asks the activity to show the
 * screen title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.ChangeUsernameActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class ChangeUsernameView extends RelativeLayout {

    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
        super(context);

        this.activity = activity;

        // Inflating with this view as root attaches the layout's children, so the findViewById
        // calls below can find them.
        inflate(context, R.layout.cname, this);

        final EditText oldPasswordField = (EditText) findViewById(R.id.cpwd);
        final EditText newNameField = (EditText) findViewById(R.id.newname);
        final TextView confirmButton = (TextView) findViewById(R.id.mnameconfirm);

        confirmButton.setOnClickListener(new ChangeUsernameClickListener(this, activity, oldPasswordField, newNameField));

        activity.showTitleAndList(this.getResources().getString(R.string.changeusername), null);
    }

}
