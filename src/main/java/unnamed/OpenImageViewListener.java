package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewDialogActivity;
import com.calnonix.jiuyuan.client1907429.view.ActionView;

/**
 * Opens ImageViewDialogActivity for one form entry and passes the entry's sourceId under the
 * "SourceID" extra. It uses startActivity rather than startActivityForResult, so nothing comes
 * back to the view.
 */
public final class OpenImageViewListener implements View.OnClickListener {
    private ActionView view;
    private FormItem entry;

    public OpenImageViewListener(ActionView view, FormItem entry) {
        this.view = view;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.entry.sourceId);
        ActionView.getActivity(this.view).startActivity(intent);
    }
}
