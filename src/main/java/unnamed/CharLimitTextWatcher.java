/*
 * Keeps a counter label in step with a text field and caps the field at 140 characters.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ActionView;

public final class CharLimitTextWatcher implements TextWatcher {
    private ActionView view;
    private ActionTextView holder;

    public CharLimitTextWatcher(ActionView view, ActionTextView holder) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is taken before any truncation, so typing the 141st character first shows 141
        // followed by the sendnum text.
        this.holder.textNum.setText(this.holder.textEdit.getText().length() + this.view.getResources().getString(R.string.sendnum));
        // Past 140 characters the text is replaced by its first 140 and the counter turns red.
        // Otherwise it uses the listsummarycolor resource.
        if (this.holder.textEdit.getText().length() > 140) {
            this.holder.textEdit.setText(this.holder.textEdit.getText().subSequence(0, 140));
            this.holder.textNum.setTextColor(Color.RED);
        } else {
            this.holder.textNum.setTextColor(this.view.getResources().getColor(R.color.listsummarycolor));
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (this.holder.textEdit.getText().length() > 140) {
            this.holder.textEdit.getText().subSequence(0, 140);
        }

    }
}
