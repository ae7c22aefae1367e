/*
 * Turns a list of posts into rows for a detail page's comment and forward list. A post with empty
 * text becomes a recycled row with avatar, name and rich content, each shown only when present. A
 * MessageException with text becomes a fresh more row whose click goes to
 * WeiboDetailReloadListener. The avatar and name get listeners that read this adapter's activity
 * to open the author's action chooser.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * Adapter for the comment and forward rows of a detail page. Every item is cast to WeiboPost,
 * so the list may hold only that type or nulls.
 */
public final class CommentForwardAdapter extends BaseAdapter {
	/**
	 * Held by reference, so the caller's list is used directly, not copied.
	 */
	ArrayList items = null;
	/**
	 * Package-private so the avatar and name listeners can reach the activity.
	 */
	BaseActivity activity = null;
	private LayoutInflater inflater;
	
	final WeiboDetailPageView detailView;

	public CommentForwardAdapter(WeiboDetailPageView detailView, BaseActivity activity, ArrayList list) {
		super();
		
		this.detailView = detailView;
		this.activity = activity;
		this.inflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		items = list;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		WeiboPost baseItem = (WeiboPost) items.get(position);

		// A null entry yields the recycled view, which may itself be null.
		if (baseItem == null)
			return convertView;

		if (!baseItem.text.equals(""))
		{
			// a non-empty text marks the "more" row at the end of the list
			if(baseItem instanceof MessageException)
			{
				// The more row is inflated fresh and given no holder tag, so recycling it later
				// goes through the fresh-inflate branch below.
				View rowView = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
				TextView moreText = (TextView) rowView.findViewById(R.id.more);
				moreText.setTextColor(detailView.getResources().getColor(R.color.listsummarycolor));
				moreText.setVisibility(View.VISIBLE);
				rowView.findViewById(R.id.avatar).setVisibility(View.GONE);
				rowView.findViewById(R.id.name).setVisibility(View.GONE);
				rowView.findViewById(R.id.content).setVisibility(View.GONE);
				moreText.setText(baseItem.text);

				rowView.setOnClickListener(new WeiboDetailReloadListener(this));
				return rowView;
			}
			// Other posts with non-empty text get no row of their own, and the recycled view is
			// returned unchanged.
			return convertView;
		}

		WeiboDetailViewHolder holder = null;
		View rowView = convertView;
		if (rowView != null && rowView.getTag() != null
				&& rowView.getTag() instanceof WeiboDetailViewHolder)
			holder = (WeiboDetailViewHolder) rowView.getTag();
		else {
			holder = new WeiboDetailViewHolder(this);

			rowView = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
			
			holder.icon = (ImageView) rowView.findViewById(R.id.avatar);
			holder.title = (TextView) rowView.findViewById(R.id.name);
			holder.subtitle = (TextView) rowView.findViewById(R.id.content);
			// The more link is hidden once at inflate, since post rows reuse only views that were
			// built here.
			rowView.findViewById(R.id.more).setVisibility(View.GONE);
			
			rowView.setTag(holder);
		}

		if (!baseItem.user.avatarUrl.equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			// The 32 dp size is converted to pixels and used as both width and height of the
			// requested image.
			int avatarSize = DisplayUtil.dipToPx(activity, 32.0F);
			activity.activityHelper.loadImage(activity, ApiClient.getImageUrl(activity, baseItem.user.avatarUrl,
					avatarSize, avatarSize), holder.icon, activity.iconBitmap, 0, 0, null, 0);
			// Listeners are set again on each bind because a recycled holder still carries the
			// previous post's listener.
			holder.icon.setOnClickListener(new AvatarClickListener(this, baseItem));
		} else
			holder.icon.setVisibility(View.GONE);

		if (!baseItem.user.name.equals("")) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(baseItem.user.name);
			holder.title.setOnClickListener(new NameClickListener(this, baseItem));
		} else
			holder.title.setVisibility(View.GONE);

		// Null or empty parts hide the content line.
		if (baseItem.parts == null || baseItem.parts.size() == 0)
			holder.subtitle.setVisibility(View.GONE);
		else {
			holder.subtitle.setVisibility(View.VISIBLE);
			WeiboDetailPageView.setSpannableText(detailView, baseItem.parts, holder.subtitle);
		}

		return rowView;
	}
}
