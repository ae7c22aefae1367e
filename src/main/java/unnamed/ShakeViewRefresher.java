/*
 * Fills the shake view's result panel from its current entry, choosing the layout by shake type.
 * Type 11 shows an image, title and price. Type 12 shows a right-side icon, label, text and an
 * optional extra image. Type 18 shows a profile with avatar, nickname, gender icon, tag and
 * summary, and type 19 shows a picture. Each case also installs a click listener for its panel.
 * After that it reveals the container, clears the running flag and shows the result info; any
 * other type goes straight to these final steps.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CShakeView;

public final class ShakeViewRefresher implements Runnable {
    final CShakeView view;

    public ShakeViewRefresher(CShakeView shakeView) {
        view = shakeView;
    }

    @Override
    public final void run() {
        // With no entry, the method returns before the container is shown, so the running flag
        // stays set.
        if (CShakeView.getEntry(view) == null) return;
    	switch (CShakeView.getShakeType(view)) {
	    	case 11:
	    		// The image is requested at the view's image size in both dimensions and loaded
	    		// into the main image view, with the activity's icon bitmap passed along.
	    		CShakeView.getActivity(view).activityHelper.loadImage(CShakeView.getActivity(view), ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView.getEntry(view).extra.leftInfo.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getImageView(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);
				CShakeView.getTitleText(view).setText(CShakeView.getEntry(view).extra.leftInfo.title);
				// The price text is shown after the yuan string resource.
				CShakeView.getPriceText(view).setText(CShakeView.getActivity(view).getString(R.string.yuan) + CShakeView.getEntry(view).extra.leftInfo.price);
				CShakeView.getClickView(view).setOnClickListener(new ShakeProductClickListener(this));
	    		break;
	    	case 12:
				// The right-side icon uses a fixed 32 dp converted to pixels for this screen, not
				// the view's image size.
				int maxImageSize = DisplayUtil.dipToPx(CShakeView.getActivity(view), 32.0f);
				CShakeView.getActivity(view).activityHelper.loadImage(CShakeView.getActivity(view), ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView.getEntry(view).extra.rightInfo.imageUrl, maxImageSize, maxImageSize), CShakeView.getRightImageView(view), CShakeView.getActivity(view).icon32Bitmap, 0, 0, null, 0);
				// The label gets a trailing colon, so "Tel" is shown as "Tel:".
				CShakeView.getRightLabel(view).setText(CShakeView.getEntry(view).extra.rightInfo.label + ":");
				CShakeView.getRightText(view).setText(CShakeView.getEntry(view).extra.rightInfo.text);
				// An empty extra image URL hides the extra image view; otherwise the view is shown
				// and loaded at the view's image size.
				if (!CShakeView.getEntry(view).extra.rightInfo.extraImageUrl.equals("")) {
					CShakeView.getExtraImageView(view).setVisibility(View.VISIBLE);
					CShakeView.getActivity(view).activityHelper.loadImage(CShakeView.getActivity(view), ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView.getEntry(view).extra.rightInfo.extraImageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getExtraImageView(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);
				} else {
					CShakeView.getExtraImageView(view).setVisibility(View.GONE);
				}
				CShakeView.getExtraClickView(view).setOnClickListener(new ShakeExtraInfoClickListener(this));
	    		break;
	    	case 18:
				CShakeView.getActivity(view).activityHelper.loadImage(CShakeView.getActivity(view), ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView.getEntry(view).extra.profile.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getProfileImage(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);
				CShakeView.getNickText(view).setText(CShakeView.getEntry(view).extra.profile.nickname);
				// The gender icon is chosen from the profile's male flag, and any false value
				// shows the female icon.
				if (CShakeView.getEntry(view).extra.profile.male)
					CShakeView.getGenderImage(view).setImageResource(R.drawable.weibo_user_male);
				else
					CShakeView.getGenderImage(view).setImageResource(R.drawable.weibo_user_female);
				CShakeView.getTagText(view).setText(CShakeView.getEntry(view).extra.profile.tag);
				CShakeView.getSummaryText(view).setText(CShakeView.getEntry(view).extra.profile.summary);
				CShakeView.getProfileClickView(view).setOnClickListener(new ShakeProfileClickListener(this));
				break;
	    	case 19:
	    		// Type 19 loads its picture from the right info's extra image URL into the picture
	    		// view.
	    		CShakeView.getActivity(view).activityHelper.loadImage(CShakeView.getActivity(view), ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView.getEntry(view).extra.rightInfo.extraImageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getPicImageView(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);
	    		CShakeView.getPicClickView(view).setOnClickListener(new ShakePictureClickListener(this));
	    		break;
		}
    	CShakeView.getContainer(view).setVisibility(View.VISIBLE);
    	// Clearing the running flag here marks the shake result as fully shown.
    	CShakeView.setRunning(view, false);
    	CShakeView.getActivity(view).showListInfo(CShakeView.getResult(view));
    }
}
