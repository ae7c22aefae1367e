package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

/**
 * Clears the chosen image: it drops the stored image URI, blanks the preview bitmap and hides the
 * upload layout with GONE, so the hidden layout takes no space.
 */
public final class ClearImageListener implements View.OnClickListener {
    private ActionView view;

    public ClearImageListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionView.setImageUri(this.view, null);
        ActionView.getImageHolder(this.view).showImage.setImageBitmap(null);
        ActionView.getImageHolder(this.view).uploadLayout.setVisibility(View.GONE);
    }
}
