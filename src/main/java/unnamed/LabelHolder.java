/*
 * Caches a label row's text and arrow views as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelHolder {
	TextView text;
	ImageView arrow;
	LabelHolder(LabelListAdapter adapter) {
		
	}
}
