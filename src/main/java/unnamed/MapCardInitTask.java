package unnamed;

import com.calnonix.jiuyuan.client1907429.MapCardActivity;

public final class MapCardInitTask implements Runnable {
	final MapCardActivity activity;
	
	public MapCardInitTask(MapCardActivity parent) {
		activity = parent;
	}

	@Override
	public final void run() {

		String url = ApiClient.getImageUrl(activity, MapCardActivity.getMapItem(activity).b, 
				MapCardActivity.getCardWidth(activity) , MapCardActivity.getCardHeight(activity));

		activity.activityHelper.loadImage(activity, url, 
				MapCardActivity.getCardImage(activity), activity.iconBitmap , 0 , 0 ,
				null , 
				0);

		MapCardActivity.getTitleText(activity).setText(MapCardActivity.getMapItem(activity).a);
		MapCardActivity.getSubtitleText(activity).setText(MapCardActivity.getMapItem(activity).e);
		MapCardActivity.getAddressText(activity).setText(MapCardActivity.getMapItem(activity).f);
		MapCardActivity.getDetailText(activity).setText(MapCardActivity.getMapItem(activity).g);
		MapCardActivity.getCardLayout(activity).setOnClickListener(new DialClickListener(this));
		activity.showTitleAndList(MapCardActivity.getMapItem(activity).a , null);
	}
}
