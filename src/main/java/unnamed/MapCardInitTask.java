/*
 * Fills the map card after MapCardView has bound its views. It requests the item's picture sized
 * to the card's measured width and height and sets the four text views from the activity's current
 * map item. It then attaches the dial handler to the phone layout and shows the item title.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.MapCardActivity;

public final class MapCardInitTask implements Runnable {
	final MapCardActivity activity;
	
	public MapCardInitTask(MapCardActivity parent) {
		activity = parent;
	}

	@Override
	public final void run() {

		String url = ApiClient.getImageUrl(activity, MapCardActivity.getMapItem(activity).picture, 
				MapCardActivity.getCardWidth(activity) , MapCardActivity.getCardHeight(activity));

		activity.activityHelper.loadImage(activity, url, 
				MapCardActivity.getCardImage(activity), activity.iconBitmap , 0 , 0 ,
				null , 
				0);

		MapCardActivity.getTitleText(activity).setText(MapCardActivity.getMapItem(activity).title);
		MapCardActivity.getSubtitleText(activity).setText(MapCardActivity.getMapItem(activity).address);
		MapCardActivity.getAddressText(activity).setText(MapCardActivity.getMapItem(activity).vehicle);
		MapCardActivity.getDetailText(activity).setText(MapCardActivity.getMapItem(activity).telephone);
		// DialClickListener reads the telephone again at click time, so it dials whatever item the
		// activity holds at that moment.
		MapCardActivity.getCardLayout(activity).setOnClickListener(new DialClickListener(this));
		activity.showTitleAndList(MapCardActivity.getMapItem(activity).title , null);
	}
}
