/*
 * Builds the rows of the full list from the item list of a CListFullView. Items whose extra type
 * is 2 get the weibo layout and reuse convertView through a ListViewHolder. Every other item
 * inflates the plain listitemfull layout with icon, thumbnail, title, summary, date and an action
 * button. Images are requested through the activity's helper, with URLs sized by
 * ApiClient.getImageUrl, and each row gets its own click and touch listeners. CListUpdateTask
 * reassigns the items field and notifies the adapter when pages are appended, so getView reads
 * whichever list it last received.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.MyGridImageView;
import com.calnonix.jiuyuan.client1907429.view.CListFullView;

import java.util.ArrayList;

public final class CListAdapter extends BaseAdapter {
	final CListFullView view;
	/**
	 * Raw list of row objects, taken from the view at construction and later reassigned by
	 * CListUpdateTask. getView casts each entry to ListItem.
	 */
	ArrayList           items;
	BaseActivity        activity;
	private LayoutInflater inflater;

	CListAdapter(final CListFullView listFullView, final BaseActivity context) {
		super();
		this.view = listFullView;
		this.items = CListFullView.getListItems(listFullView);
		this.activity = context;
		// The inflater is fetched once from the activity and serves every row.
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(final int pos) {
		return this.items.get(pos);
	}

	@Override
	public final long getItemId(final int pos) {
		// The id is just the position, so it moves when items are removed or the list is
		// refreshed.
		return pos;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		View view = convertView;
		// A null entry returns convertView unchanged, which may itself be null.
		final ListItem listItem = (ListItem)this.items.get(position);
		if (listItem == null) {
			return view;
		}
		// Set once a specialised layout has filled the row; while it stays false, the generic
		// layout below is built.
		boolean dealed = false;
		if (listItem.extra != null && listItem.extra.type != 0) {
			switch (listItem.extra.type) {
				// Type 1 has no layout of its own, so it falls through to the generic row.
				case 1:
					break;
				case 2: {
					ListViewHolder viewHolder;
					// A recycled view is reused only when its tag is a ListViewHolder, which only
					// the type-2 branch sets; generic rows carry no tag, so they are never reused
					// here.
					if (view != null && view.getTag() != null && view.getTag() instanceof ListViewHolder) {
						viewHolder = (ListViewHolder)view.getTag();
					} else {
						viewHolder = new ListViewHolder(this, (byte)0);
						view = this.inflater.inflate(R.layout.listitemfull_weibo, null);
						viewHolder.icon = (ImageView)view.findViewById(R.id.Avatar);
						viewHolder.thumb = (ImageView)view.findViewById(R.id.Picture);
						viewHolder.title = (TextView)view.findViewById(R.id.Name);
						viewHolder.summary = (TextView)view.findViewById(R.id.CreateTime);
						viewHolder.content = (TextView)view.findViewById(R.id.Content);
						viewHolder.commentNumber = (TextView)view.findViewById(R.id.CommentNumber);
						viewHolder.forwardNumber = (TextView)view.findViewById(R.id.ForwardNumber);
						viewHolder.actionLayout = (RelativeLayout)view.findViewById(R.id.reTweet);
						viewHolder.reTweetName = (TextView)view.findViewById(R.id.reTweetName);
						viewHolder.reTweetContent = (TextView)view.findViewById(R.id.reTweetContent);
						viewHolder.reTweetPicture = (ImageView)view.findViewById(R.id.reTweetPicture);
						view.setTag(viewHolder);
					}
					// Each empty string hides its view; non-empty name, time and content are
					// rendered as HTML.
					if (!listItem.extra.weibo.name.equals("")) {
						viewHolder.title.setVisibility(View.VISIBLE);
						viewHolder.title.setText(Html.fromHtml(listItem.extra.weibo.name));
					} else {
						viewHolder.title.setVisibility(View.GONE);
					}
					if (!listItem.extra.weibo.createTime.equals("")) {
						viewHolder.summary.setVisibility(View.VISIBLE);
						viewHolder.summary.setText(Html.fromHtml(listItem.extra.weibo.createTime));
					} else {
						viewHolder.summary.setVisibility(View.GONE);
					}
					if (!listItem.extra.weibo.content.equals("")) {
						viewHolder.content.setVisibility(View.VISIBLE);
						viewHolder.content.setText(Html.fromHtml(listItem.extra.weibo.content));
					} else {
						viewHolder.content.setVisibility(View.GONE);
					}
					// The counts are appended straight after the localized labels, so a comment
					// count of 12 shows as the comment label followed by 12.
					viewHolder.commentNumber.setText(this.activity.getString(R.string.comment) + listItem.extra.weibo.commentNumber);
					viewHolder.forwardNumber.setText(this.activity.getString(R.string.forward) + listItem.extra.weibo.forwardNumber);
					if (!listItem.extra.weibo.avatar.equals("")) {
						viewHolder.icon.setVisibility(View.VISIBLE);
						// The avatar is requested as a square of 32dp converted to pixels, with
						// icon32Bitmap as the image shown until it loads.
						final int targetWidth = DisplayUtil.dipToPx(this.activity, 32.0f);
						this.activity.activityHelper.loadImage(this.activity, ApiClient.getImageUrl(this.activity, listItem.extra.weibo.avatar, targetWidth, targetWidth), viewHolder.icon, this.activity.icon32Bitmap, 0, 0, null, 0);
					} else {
						viewHolder.icon.setVisibility(View.GONE);
					}
					// With a retweet, the retweet block is shown and the item's own thumbnail is
					// hidden; the retweet picture opens through ImageDetailClickListener. Without
					// one, the item's own picture opens through ImageSourceClickListener. Both
					// pictures ask for a 150dp width and pass 0 for height.
					if (listItem.extra.weibo.reTweet != null) {
						viewHolder.actionLayout.setVisibility(View.VISIBLE);
						viewHolder.thumb.setVisibility(View.GONE);
						viewHolder.reTweetName.setText("@" + listItem.extra.weibo.reTweet.name + ":");
						viewHolder.reTweetContent.setText(listItem.extra.weibo.reTweet.content);
						if (!listItem.extra.weibo.reTweet.picture.equals("")) {
							viewHolder.reTweetPicture.setVisibility(View.VISIBLE);
							final int targetWidth2 = DisplayUtil.dipToPx(this.activity, 150.0f);
							this.activity.activityHelper.loadImage(this.activity, ApiClient.getImageUrl(this.activity, listItem.extra.weibo.reTweet.picture, targetWidth2, 0), viewHolder.reTweetPicture, this.activity.iconBitmap, 0, 0, null, 0);
							viewHolder.reTweetPicture.setClickable(true);
							viewHolder.reTweetPicture.setOnClickListener(new ImageDetailClickListener(this, listItem));
						} else {
							viewHolder.reTweetPicture.setVisibility(View.GONE);
						}
					} else {
						viewHolder.actionLayout.setVisibility(View.GONE);
						if (!listItem.extra.weibo.picture.equals("")) {
							viewHolder.thumb.setVisibility(View.VISIBLE);
							final int targetWidth2 = DisplayUtil.dipToPx(this.activity, 150.0f);
							this.activity.activityHelper.loadImage(this.activity, ApiClient.getImageUrl(this.activity, listItem.extra.weibo.picture, targetWidth2, 0), viewHolder.thumb, this.activity.iconBitmap, 0, 0, null, 0);
							viewHolder.thumb.setClickable(true);
							viewHolder.thumb.setOnClickListener(new ImageSourceClickListener(this, listItem));
						} else {
							viewHolder.thumb.setVisibility(View.GONE);
						}
					}
					dealed = true;
					break;
				}
			}
			// Type-2 rows always get listcolor1 and a TouchHighlightListener, with no alternating
			// colors.
			if (dealed) {
				view.setOnTouchListener(new TouchHighlightListener(this));
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			}
		}
		// Generic rows inflate a new view on every call; convertView is not reused in this branch.
		if (!dealed) {
			ApiClient.log("微博列表 view new");
			view = this.inflater.inflate(R.layout.listitemfull, null);
			// The spinner starts hidden; CListScrollListener turns it on for the see-more row
			// while the next page loads.
			view.findViewById(R.id.loading).setVisibility(View.GONE);
			view.findViewById(R.id.listicon).setVisibility(View.VISIBLE);
			if (!listItem.iconUrl.equals("")) {
				final ImageView iconView = (ImageView)view.findViewById(R.id.listicon);
				// The icon takes the size of its image.
				iconView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
				iconView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				// Passing 0 for both sizes asks getImageUrl for no resize.
				this.activity.activityHelper.loadImage(this.activity, ApiClient.getImageUrl(this.activity, listItem.iconUrl, 0, 0), iconView, this.activity.iconBitmap, 0, 0, null, 0);
			}
			if (!listItem.imageUrl.equals("")) {
				MyGridImageView firstImageView = (MyGridImageView)view.findViewById(R.id.imgsmall);
				firstImageView.setVisibility(View.VISIBLE);
				// The thumbnail is requested at 90 by 90, and tapping it opens
				// ImageViewerClickListener for this item.
				this.activity.activityHelper.loadImage(this.activity, ApiClient.getImageUrl(this.activity, listItem.imageUrl, 90, 90), firstImageView, this.activity.iconBitmap, 0, 0, null, 0);
				firstImageView.setClickable(true);
				firstImageView.setOnClickListener(new ImageViewerClickListener(this, listItem));
			}
			else {
				view.findViewById(R.id.imgsmall).setVisibility(View.GONE);
			}
			final TextView titleView = (TextView)view.findViewById(R.id.title);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(Html.fromHtml(listItem.title));
			// A null or empty summary hides the summary view; the date below follows the same
			// rule.
			if (listItem.summary != null && !listItem.summary.equals("")) {
				final TextView summaryView = (TextView)view.findViewById(R.id.summary);
				summaryView.setText(Html.fromHtml(listItem.summary));
				summaryView.setVisibility(View.VISIBLE);
			}
			else {
				view.findViewById(R.id.summary).setVisibility(View.GONE);
			}
			if (listItem.addDate != null && !listItem.addDate.equals("")) {
				final TextView dateView = (TextView)view.findViewById(R.id.adddate);
				dateView.setText(Html.fromHtml(listItem.addDate));
				dateView.setVisibility(View.VISIBLE);
			}
			else {
				view.findViewById(R.id.adddate).setVisibility(View.GONE);
			}
			// only non-default actions get the action button
			int countActions = 0;
			for (int i = 0; i < listItem.actions.size(); ++i) {
				if (!((ActionItem)listItem.actions.get(i)).isDefault) {
					++countActions;
				}
			}
			final Button actionButton = (Button)view.findViewById(R.id.actionbtn);
			// Two or more non-default actions hand the whole item to CListActionChooserClickListener.
			// Exactly one puts its title on the button. None hides the button.
			if (countActions > 1) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton.setText(R.string.moreoptions);
				actionButton.setOnClickListener(new CListActionChooserClickListener(this, listItem));
			} else if (countActions == 1) {
				for (int i = 0; i < listItem.actions.size(); ++i) {
					if (!((ActionItem)listItem.actions.get(i)).isDefault) {
						actionButton.setVisibility(View.VISIBLE);
						actionButton.setText(((ActionItem)listItem.actions.get(i)).title);
						final ActionItem item = (ActionItem)listItem.actions.get(i);
						actionButton.setOnClickListener(new ItemRemoveClickListener(this, item, listItem));
						break;
					}
				}
			} else {
				actionButton.setVisibility(View.GONE);
			}

			view.setOnTouchListener(new TouchColorListener(this, position));

			// Generic rows alternate backgrounds: positions 1, 3 and 5 get listcolor1, and
			// positions 0, 2 and 4 get listcolor2.
			if (position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			} else {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
			}
		}
		// A TextItem is the see-more placeholder that CListUpdateTask appends. When the view is
		// not loading, the placeholder shows a transparent icon and only its title, and a click
		// loads more. While loading, it is left as built.
		if (listItem instanceof TextItem) {
			if (!CListFullView.isLoading(this.view)) {
				((ImageView)view.findViewById(R.id.listicon)).setImageResource(R.drawable.transparent);
				final TextView titleView = (TextView)view.findViewById(R.id.title);
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(Html.fromHtml(listItem.title));
				view.findViewById(R.id.summary).setVisibility(View.GONE);
				view.setOnClickListener(new LoadMoreClickListener(this));
			}
		} else {
			// Every other row is clickable and opens through ExpandClickListener with its own
			// item.
			view.setClickable(true);
			view.setOnClickListener(new ExpandClickListener(this, listItem));
		}
		return view;
	}
}
