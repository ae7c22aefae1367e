/*
 * Holds a label row's arrow and text views so LabelAdapter can reuse them from the view's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelViewHolder {
    ImageView arrow;
    TextView text;

    LabelViewHolder(LabelAdapter adapter) {
    }
}
