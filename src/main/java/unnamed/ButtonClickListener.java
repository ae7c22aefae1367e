package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

import java.util.ArrayList;

/**
 * Click handler for one action button. It keeps the action item and form item list captured at
 * build time, and on click passes them with the clicked view's context to
 * ActionView.startActionItem.
 */
final class ButtonClickListener implements View.OnClickListener {
    private BuildButtonsRunnable owner;
    private ActionItem item;
    private ArrayList list;

    ButtonClickListener(BuildButtonsRunnable owner, ActionItem item, ArrayList list) {
        this.owner = owner;
        this.item = item;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        ActionView.startActionItem(this.owner.view, view.getContext(), this.item, this.list);
    }
}
