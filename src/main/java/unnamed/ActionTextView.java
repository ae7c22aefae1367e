/*
 * Inflates the text-action layout into this LinearLayout and keeps its image, send button, text
 * field and count label as public fields. The owning code then wires listeners and updates text
 * through these fields without repeating view lookups.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ActionView;

public final class ActionTextView extends LinearLayout {

    public ImageView image;
    public Button sendButton;
    public EditText textEdit;
    public TextView textNum;

    public ActionTextView(ActionView actionview, Context context) {
        super(context);
        // The ids below must exist in this layout. A missing id makes findViewById return null,
        // and the field is then null.
        inflate(context, R.layout.action_model_1, this);
        this.image = (ImageView) findViewById(R.id.action_model_img);
        this.sendButton = (Button) findViewById(R.id.action_model_send);
        this.textEdit = (EditText) findViewById(R.id.action_model_text);
        this.textNum = (TextView) findViewById(R.id.action_model_textnum);
    }
}
