/*
 * Fills a person detail page from a loaded UserPage: the profile header with counters, the follow
 * and message buttons, and the timeline list with its "more" button. It changes views, so it must
 * run on the UI thread. Each section is shown when its data is present and hidden with GONE when
 * it is not, so binding again with less data hides widgets left from the last bind. Each click
 * listener it creates keeps this binder so it can launch actions on activity.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

public final class PersonDetailBinder implements Runnable {

	/**
	 * Package-visible because the click listeners launch their actions on this activity.
	 */
	final BaseActivity activity;

	private PersonDetailPageView view = null;
	private UserPage data = null;

	public PersonDetailBinder(PersonDetailPageView pageView, UserPage userPage,
			BaseActivity baseActivity) {
		view = pageView;
		data = userPage;
		activity = baseActivity;
	}

	@Override
	public final void run() {

		// A null page does nothing, so the views keep whatever they showed before.
		if (data != null) {

			// userProfile is read without a check, so every UserPage must carry one even when its
			// profile is null.
			UserProfileItem profileItem = data.userProfile.profile;

			if (profileItem != null) {
				PersonDetailPageView.getProfileLayout(view).setVisibility(View.VISIBLE);

				if (profileItem != null) {

					// Profile strings must be non-null because they are compared with equals. An
					// empty string hides its widget instead of showing blank text.
					if (!profileItem.profileImageBig.equals("")) {
						PersonDetailPageView.getAvatarView(view)
								.setVisibility(View.VISIBLE);
						// The avatar is requested from ApiClient as a square whose side is 64 dp
						// in pixels, and the same pixel size is used for width and height.
						int iconSize = DisplayUtil.dipToPx(activity, 64.0F);
						PersonDetailPageView.getActivity(view).activityHelper.loadImage(activity,
								ApiClient.getImageUrl(activity,
										profileItem.profileImageBig, iconSize,
										iconSize), PersonDetailPageView.getAvatarView(view),
										PersonDetailPageView.getActivity(view).iconBitmap, 0, 0, null,
								0);
					} else {
						PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
					}

					if (!profileItem.nick.equals("")) {
						PersonDetailPageView.getNickView(view).setVisibility(View.VISIBLE);
						PersonDetailPageView.getNickView(view).setText(profileItem.nick);
					} else {
						PersonDetailPageView.getNickView(view).setVisibility(View.GONE);
					}

					// A true gender picks the male icon and false picks the female one; there is
					// no third state.
					if (profileItem.gender)
						PersonDetailPageView.getGenderView(view)
								.setBackgroundResource(R.drawable.weibo_user_male);
					else
						PersonDetailPageView.getGenderView(view)
								.setBackgroundResource(R.drawable.weibo_user_female);

					if (!profileItem.location.equals("")) {
						PersonDetailPageView.getLocationView(view).setVisibility(View.VISIBLE);
						PersonDetailPageView.getLocationView(view).setText(profileItem.location);
					} else {
						PersonDetailPageView.getLocationView(view).setVisibility(View.GONE);
					}

					if (!profileItem.description.equals("")) {
						PersonDetailPageView.getDescriptionView(view).setVisibility(View.VISIBLE);
						PersonDetailPageView.getDescriptionView(view).setText(profileItem.description);
					} else {
						PersonDetailPageView.getDescriptionView(view).setVisibility(View.GONE);
					}

					// the three counter buttons share the width equally
					PersonDetailPageView.getTweetsButton(view).getLayoutParams().width = PersonDetailPageView.getDisplayWidth(view) / 3 - 10;
					// Integer division is used: a 720 px display gives 720 / 3 - 10 = 230 px for
					// each button.
					PersonDetailPageView.getFriendsButton(view).getLayoutParams().width = PersonDetailPageView.getDisplayWidth(view) / 3 - 10;
					PersonDetailPageView.getFollowersButton(view).getLayoutParams().width = PersonDetailPageView.getDisplayWidth(view) / 3 - 10;
					
					// Each count is joined to "" so that setText gets a string; passing a bare int
					// would be read as a resource id.
					PersonDetailPageView.getTweetCountView(view).setText("" + profileItem.tweetItem.count);
					PersonDetailPageView.getTweetLabelView(view).setText(profileItem.tweetItem.text);
					PersonDetailPageView.getFriendCountView(view).setText("" + profileItem.friendItem.count);
					PersonDetailPageView.getFriendLabelView(view).setText(profileItem.friendItem.text);
					PersonDetailPageView.getFollowerCountView(view).setText("" + profileItem.followerItem.count);
					PersonDetailPageView.getFollowerLabelView(view).setText(profileItem.followerItem.text);

					// Every bind installs new listeners that capture this profile item, replacing
					// any earlier ones on the same buttons.
					PersonDetailPageView.getTweetsButton(view)
							.setOnClickListener(
									new PersonDetailTweetsClickListener(this,
											profileItem));

					PersonDetailPageView.getFriendsButton(view)
							.setOnClickListener(
									new PersonDetailFriendsClickListener(this,
											profileItem));

					PersonDetailPageView.getFollowersButton(view)
							.setOnClickListener(
									new PersonDetailFollowersClickListener(this,
											profileItem));
				}

				// The follow and message entries are handled only when a profile item exists.
				FollowInfo tmp1 = data.userProfile.follow;

				if (tmp1 != null) {
					PersonDetailPageView.getFollowButton(view).setVisibility(View.VISIBLE);
					PersonDetailPageView.getFollowButton(view).setText(tmp1.text);

					// enabled only changes the look (background and text colour); the click
					// listener below is attached in both cases.
					if (tmp1.enabled) {
						PersonDetailPageView.getFollowButton(view)
								.setBackgroundResource(
										R.drawable.bg_buttom_follow);
						PersonDetailPageView.getFollowButton(view).setTextColor(Color.WHITE);
					} else {
						PersonDetailPageView.getFollowButton(view)
								.setBackgroundResource(
										R.drawable.bg_buttom_letter);
						PersonDetailPageView.getFollowButton(view).setTextColor(
								view.getResources().getColor(
										R.color.detail_person_other));
					}

					PersonDetailPageView.getFollowButton(view)
							.setOnClickListener(
									new FollowButtonClickListener(this, tmp1));
				} else {
					PersonDetailPageView.getFollowButton(view).setVisibility(View.GONE);
				}

				FollowInfo tmp2 = data.userProfile.message;

				if (tmp2 != null) {
					PersonDetailPageView.getMessageButton(view).setVisibility(View.VISIBLE);

					// A disabled message button keeps its earlier text and listener, but it does
					// not deliver clicks while disabled.
					if (tmp2.enabled) {
						PersonDetailPageView.getMessageButton(view).setEnabled(true);
						PersonDetailPageView.getMessageButton(view).setText(tmp2.text);

						PersonDetailPageView.getMessageButton(view)
								.setOnClickListener(
										new MessageButtonClickListener(this,
												tmp2));
					} else {
						PersonDetailPageView.getMessageButton(view).setEnabled(false);
					}
				} else {
					PersonDetailPageView.getMessageButton(view).setVisibility(View.GONE);
				}

			} else {

				// Without a profile item the whole profile block is hidden and the follow and
				// message entries are not looked at.
				PersonDetailPageView.getProfileLayout(view).setVisibility(View.GONE);
			}

			// The timeline is handled on its own, whether or not a profile was present.
			TimelineData tmp3 = data.timeline;

			if (tmp3 != null) {

				PersonDetailPageView.getTimelineList(view).setVisibility(View.VISIBLE);
				// A new adapter is made on every bind over the tweets list, whose elements the
				// adapter casts to TweetItem.
				PersonDetailPageView.getTimelineList(view).setAdapter(new WeiboListAdapter(view, activity, tmp3.tweets));

				// The "more" button appears only when the timeline has a more action, and it
				// launches that action.
				if (tmp3.more != null) {
					PersonDetailPageView.getMoreButton(view)
							.setVisibility(View.VISIBLE);

					PersonDetailPageView.getMoreButton(view)
							.setOnClickListener(
									new PersonWeiboClickListener(this, tmp3));

				} else {
					PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
				}
			} else {

				// With no timeline, both the list and the "more" button are hidden.
				PersonDetailPageView.getTimelineList(view).setVisibility(View.GONE);
				PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
			}
		}
	}
}
