package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

import java.util.ArrayList;

/**
 * Writes each item holder's current input into the given Bundle under the holder's data.key. An
 * EditText is stored as its text string, a Spinner as its selected position, and any other view is
 * skipped. If two holders share a key, the later one overwrites the earlier.
 */
public final class BundleFillerParams implements RestoreCallback {
    private ActionView view;

    public BundleFillerParams(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onRestore(Bundle outState) {
        for (ActionItemHolder holder : (ArrayList<ActionItemHolder>) ActionView.getItemHolders(this.view)) {
            if (holder.view instanceof EditText) {
                outState.putString(holder.data.key, ((EditText) holder.view).getText().toString());
            } else if (holder.view instanceof Spinner) {
                outState.putInt(holder.data.key, ((Spinner) holder.view).getSelectedItemPosition());
            }
        }
    }
}
