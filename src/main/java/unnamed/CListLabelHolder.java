/*
 * CListLabelAdapter fills both fields once, when a row is inflated, and reads them back from the
 * tag when the row is reused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**标签列表项的holder**/
final class CListLabelHolder{
	 /**
	  * Caches the text and arrow views of one label row. It is stored as the view's tag.
	  */
	 TextView textView;
	 ImageView arrowView;
}
