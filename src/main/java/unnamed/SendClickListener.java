package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

/**
 * Send button handler. It starts the holder's first action with the view's form items, so the
 * holder must hold at least one action or get(0) throws.
 */
public final class SendClickListener implements View.OnClickListener {
    private ActionView view;
    private ApiFormShowList holder;

    public SendClickListener(ActionView view, ApiFormShowList holder) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ActionView.startActionItem(this.view, ActionView.getActivity(this.view), this.holder.actions.get(0), ActionView.getFormData(this.view).formItems);
    }
}
