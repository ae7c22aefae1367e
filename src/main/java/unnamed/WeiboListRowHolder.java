/*
 * Holds the views of one weibo list row. Neither constructor sets any field, so the code that
 * makes a holder must fill in every view itself.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class WeiboListRowHolder {
    /**
     * Empty body; the adapter argument is not kept.
     */
    private WeiboListRowHolder(WeiboListAdapter adapter) {
    }

    /**
     * The byte argument is ignored; this constructor only gives outside code a way to reach the
     * private one.
     */
    WeiboListRowHolder(WeiboListAdapter adapter, byte marker) {
        this(adapter);
    }

    ImageView arrow;
    TextView comment;
    TextView count;
    ImageView icon;
    RelativeLayout container;
    TextView detail;
    TextView source;
    ImageView thumbnail;
    TextView time;
    TextView title;
    TextView subtitle;
}
