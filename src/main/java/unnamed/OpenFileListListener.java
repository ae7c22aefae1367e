package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.FileListActivity;
import com.calnonix.jiuyuan.client1907429.view.ActionView;

/**
 * Opens FileListActivity with isExtends set to true, started for a result with request code 3 so
 * the view's activity receives the chosen file in onActivityResult.
 */
public final class OpenFileListListener implements View.OnClickListener {
    private ActionView view;

    public OpenFileListListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(v.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        ActionView.getActivity(this.view).startActivityForResult(intent, 3);
    }
}
