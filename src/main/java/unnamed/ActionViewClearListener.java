/*
 * Clears the image held by an ActionView on click, then shows its upload button and hides its
 * preview, putting the view back into its no-image state.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

/*
 * 清除已选图片
 */
public final class ActionViewClearListener implements OnClickListener
{
    private ActionView view;

    public ActionViewClearListener(ActionView actionView)
    {
        this.view = actionView;
    }

    @Override
    public void onClick(View clickedView)
    {
        // 清空图片
        ActionView.setImageUri(this.view, null);

        // 预览界面不显示，照片上传按钮显示
        ActionView.getUploadButton(this.view).setVisibility(View.VISIBLE);
        ActionView.getPreviewView(this.view).setVisibility(View.GONE);
    }
}
