/*
 * Holds the icon, title and subtitle views of one row; the constructor ignores its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class WeiboDetailViewHolder {
    public WeiboDetailViewHolder(CommentForwardAdapter adapter) {
    }

    ImageView icon;
    TextView subtitle;
    TextView title;
}
