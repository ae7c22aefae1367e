/*
 * Caches the date, icon and title views of one grid row. The public constructor ignores its byte
 * argument, and neither constructor stores the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ListItemViewHolder {
    TextView dateView;
    ImageView  iconView;
    TextView   titleView;

    private ListItemViewHolder(final GridImageTextAdapter gridImageTextAdapter) {
    }

    ListItemViewHolder(final GridImageTextAdapter gridImageTextAdapter, final byte unused) {
        this(gridImageTextAdapter);
    }
}
