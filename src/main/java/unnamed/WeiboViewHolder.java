/*
 * Caches the views of one weibo row in the grid adapter, plus an int kind. The byte constructor
 * ignores its argument, and no constructor stores the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class WeiboViewHolder {
    TextView    commentView;
    TextView    contentView;
    TextView    dateView;
    ImageView   iconView;
    RelativeLayout layoutView;
    TextView    nameView;
    int         kind;

    private WeiboViewHolder(final GridImageTextAdapter gridImageTextAdapter) {
    }

    WeiboViewHolder(final GridImageTextAdapter gridImageTextAdapter, final byte unused) {
        this(gridImageTextAdapter);
    }
}
