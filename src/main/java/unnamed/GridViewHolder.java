/*
 * Caches one grid cell's icon and label views for reuse by GridAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder
{
	ImageView icon;
	TextView label;

	GridViewHolder(GridAdapter adapter)
	{
	}
}
