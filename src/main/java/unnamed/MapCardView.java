/*
 * Inflates the map info layout, hands each view to the activity through static setters, then has
 * the activity measure the card. MapCardInitTask reads these views and sizes, so it must run after
 * this constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.MapCardActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class MapCardView extends LinearLayout {
	public MapCardView(MapCardActivity parent, Context context) {
		super(context);
		inflate(context, R.layout.map_info, this);

		MapCardActivity.setCardImage(parent, (ImageView) findViewById(R.id.picture));
		MapCardActivity.setTitleText(parent, (TextView) findViewById(R.id.title));
		// The vehicleText view goes into the address slot, which MapCardInitTask fills with the
		// vehicle value, so view and value still match.
		MapCardActivity.setAddressText(parent, (TextView) findViewById(R.id.vehicleText));
		MapCardActivity.setSubtitleText(parent, (TextView) findViewById(R.id.addressText));
		MapCardActivity.setDetailText(parent, (TextView) findViewById(R.id.phonetemptext));
		MapCardActivity.setCardLayout(parent, (RelativeLayout) findViewById(R.id.layout_phone));
		MapCardActivity.measureCard(parent);
	}
}
