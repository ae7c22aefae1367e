/*
 * Supplies the rows of a person's timeline: each TweetItem becomes a row with avatar, name, text,
 * either its own picture or an embedded retweet block, and a creation time. Views are recycled
 * through a WeiboListRowHolder kept in the view's tag, and each bind shows or hides most optional
 * widgets again so a reused row does not keep the last tweet's data. Taps launch the tweet's
 * action or an image viewer, and a ListTouchListener gives press feedback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

import java.util.ArrayList;

public final class WeiboListAdapter extends BaseAdapter {

	/**
	 * Raw list; getView casts each entry to TweetItem, so any other type would fail there.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the click listeners can start activities and actions on it.
	 */
	BaseActivity activity;

	WeiboListAdapter(PersonDetailPageView personPageView,
			BaseActivity baseActivity, ArrayList arraylist) {
		items = arraylist;
		activity = baseActivity;
		inflater = (LayoutInflater) baseActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// The position is used as the id, so ids are not stable when the list changes.
		return (long) i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		TweetItem item = (TweetItem) items.get(i);

		// A null entry returns the recycled view exactly as it was passed in.
		if (null == item) {
			return view;
		}

		WeiboListRowHolder vh = null;
		// A new holder is built when there is no view to reuse or its tag is not a holder.
		if (null == view || null == view.getTag()
				|| !(view.getTag() instanceof WeiboListRowHolder))
		{
			vh = new WeiboListRowHolder(this, (byte) 0);

			// Inflating with a null parent means the layout root's own layout params are ignored.
			view = inflater.inflate(R.layout.detailpage_weiboperson_item, null);
			vh.icon = (ImageView) view.findViewById(R.id.avatar);
			vh.title = (TextView) view.findViewById(R.id.name);
			vh.subtitle = (TextView) view.findViewById(R.id.Content);
			vh.thumbnail = (ImageView) view.findViewById(R.id.Picture);
			
			// The holder maps the retweet views this way: container is the retweet layout, time
			// its name, source its content and arrow its picture. detail is the creation time,
			// count the comment number and comment the forward number.
			vh.container = (RelativeLayout) view.findViewById(R.id.reTweet);
			vh.time = (TextView) view.findViewById(R.id.reTweetName);
			vh.source = (TextView) view.findViewById(R.id.reTweetContent);
			vh.arrow = (ImageView) view.findViewById(R.id.reTweetPicture);
			vh.detail = (TextView) view.findViewById(R.id.CreateTime);
			
			vh.count = (TextView) view.findViewById(R.id.CommentNumber);
			vh.comment = (TextView) view.findViewById(R.id.ForwardNumber);
			view.setTag(vh);
		}
		else
		{
			vh = (WeiboListRowHolder) view.getTag();				
		}
		
		if (!item.avatar.equals("")) {
			vh.icon.setVisibility(View.VISIBLE);
			// The avatar is loaded as a 32 dp square; all string fields of an item must be
			// non-null because they are compared with equals.
			int iconSize = DisplayUtil.dipToPx(activity, 32.0F);
			activity.activityHelper.loadImage(activity,
					ApiClient.getImageUrl(activity, item.avatar, iconSize, iconSize),
					vh.icon, activity.iconBitmap, 0, 0, null, 0);
		} else {
			vh.icon.setVisibility(View.GONE);
		}

		if (!item.name.equals("")) {
			vh.title.setVisibility(View.VISIBLE);
			vh.title.setText(item.name);
		} else {
			vh.title.setVisibility(View.GONE);
		}

		if (!item.content.equals("")) {
			vh.subtitle.setVisibility(View.VISIBLE);
			vh.subtitle.setText(item.content);
		} else {
			vh.subtitle.setVisibility(View.GONE);
		}

		// A tweet's own picture takes precedence: when it is present, the retweet block is hidden
		// even if a retweet exists.
		if (!item.picture.equals("")) {
			vh.thumbnail.setVisibility(View.VISIBLE);
			vh.container.setVisibility(View.GONE);
			// The picture is requested as a square of 150 dp in pixels.
			int j = DisplayUtil.dipToPx(activity, 150.0F);
			activity.activityHelper.loadImage(activity,
					ApiClient.getImageUrl(activity, item.picture, j, j), vh.thumbnail,
					activity.iconBitmap, 0, 0, null, 0);
			vh.thumbnail.setOnClickListener(new WeiboImageClickListener(
					this, item));
		} else {
			// With neither a picture nor a retweet, both the thumbnail and the retweet block are
			// hidden.
			if (item.reTweet == null) {
				vh.container.setVisibility(View.GONE);
				vh.thumbnail.setVisibility(View.GONE);
			} else {
				vh.container.setVisibility(View.VISIBLE);
				vh.thumbnail.setVisibility(View.GONE);

				if (item.reTweet != null) {
					TweetItem tmp = item.reTweet;

					if (!tmp.name.equals("")) {
						vh.time.setVisibility(View.VISIBLE);
						vh.time.setText(tmp.name);
					} else {
						vh.time.setVisibility(View.GONE);
					}

					if (!tmp.content.equals("")) {
						vh.source.setVisibility(View.VISIBLE);
						vh.source.setText(tmp.content);
					} else {
						vh.source.setVisibility(View.GONE);
					}

					if (!tmp.picture.equals("")) {
						vh.arrow.setVisibility(View.VISIBLE);
						int k = DisplayUtil.dipToPx(activity, 150.0F);
						activity.activityHelper
								.loadImage(activity, ApiClient.getImageUrl(activity,
										tmp.picture, k, k), vh.arrow,
										activity.iconBitmap, 0, 0, null, 0);
						// Tapping the retweet's picture opens it through
						// WeiboRetweetImageClickListener, which is given the retweet item.
						vh.arrow.setOnClickListener(new WeiboRetweetImageClickListener(
								this, tmp));
					} else {
						vh.arrow.setVisibility(View.GONE);
					}

					// The comment and forward counts shown are the retweet's, each prefixed by a
					// string resource. These texts are written only on this path, so rows that
					// take another path keep their earlier text.
					vh.count.setText(activity
							.getString(com.calnonix.jiuyuan.client1907429.R.string.comment)
							+ tmp.commentNumber);
					vh.comment
							.setText(activity
									.getString(com.calnonix.jiuyuan.client1907429.R.string.forward)
									+ tmp.forwardNumber);
				}
			}
		}

		if (!item.createTime.equals("")) {
			vh.detail.setVisibility(View.VISIBLE);
			vh.detail.setText(item.createTime);
		} else {
			vh.detail.setVisibility(View.GONE);
		}

		// Each bind installs new touch and click listeners, replacing those on a reused row. It
		// also resets the background so a row reused while pressed does not stay highlighted.
		view.setOnTouchListener(new ListTouchListener(this));
		view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));

		view.setClickable(true);
		// The tap opens the outer tweet's action, not the retweet's.
		view.setOnClickListener(new WeiboItemClickListener(this, item));
		return view;
	}
}
