/*
 * Adapts a CListView's items to rows and picks a layout for each item. When the list style is 0 or
 * 5, items whose extra has type 1, 3 or 4 get shop, forum or info rows. Every other item falls
 * back to the default row with icon, title, summary, date and action button. Each row type keeps
 * its own holder class in the view's tag, so a recycled view is reused only when its tag is the
 * matching holder; otherwise a new layout is inflated. Finally every row gets a press highlight,
 * the base background and a click listener for its item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListView;

import java.util.ArrayList;

public final class ResultListAdapter extends BaseAdapter {
	// holds the items
	ArrayList items;
	/**
	 * Taken once from the activity's system service and used to inflate every row layout.
	 */
	private LayoutInflater inflater;
	/**
	 * Also read by MoreClickListener to open the action chooser.
	 */
	BaseActivity activity;
	final CListView listView;

	ResultListAdapter(CListView listview, BaseActivity activity) {
		this.listView = listview;

		// The item list is read from the view once, at construction. After removing an item,
		// ResultActionButtonClickListener builds a new adapter.
		items = CListView.getListItems(this.listView);

		this.activity = activity;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Ids follow positions rather than items.
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Binds or inflates the row for one position. A null item returns convertView exactly as
	 * passed in, which may be null.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Create a View to display the current item
		ListItem res = (ListItem) this.items.get(position);
		boolean satisfied = false;

		if (res != null) {
			// Typed rows need list style 5 or 0, a non-null extra and a non-zero type. Type 10
			// also needs the showMap string to differ from "0". For example, style 0 with type 10
			// and showMap "0" goes straight to the default row.
			if ((CListView.getListStyle(this.listView) == 5 || CListView
					.getListStyle(this.listView) == 0)
					&& res.extra != null
					&& res.extra.type != 0
					&& (res.extra.type != 10 || !activity.getString(
							R.string.showMap).equals("0"))) {

				// Only cases 1, 3 and 4 set satisfied. Types 2 and 5 to 10 break without it and
				// fall through to the default row below.
				switch (res.extra.type) {
				case 0:
				case 2:
					break;
				case 1:
					ImageViewHolder imgholder = null;

					// A recycled view is reused only when its tag is already an ImageViewHolder; a
					// view from another row type is dropped and a new layout is inflated.
					if (convertView != null && convertView.getTag() != null
							&& convertView.getTag() instanceof ImageViewHolder) {

						imgholder = (ImageViewHolder) convertView.getTag();
					} else {
						imgholder = new ImageViewHolder(this, (byte) 0);

						// Style 5 uses the big shop layout and style 0 the small one; the image
						// size below follows the same split.
						if (CListView.getListStyle(this.listView) == 5) {
							convertView = inflater.inflate(
									R.layout.listitem_shop_b, null);
						} else {
							convertView = inflater.inflate(
									R.layout.listitem_shop_s, null);
						}

						imgholder.icon = (ImageView) convertView
								.findViewById(R.id.listicon);
						imgholder.title = (TextView) convertView
								.findViewById(R.id.title);
						imgholder.originalPrice = (TextView) convertView
								.findViewById(R.id.OriginalPrice);
						imgholder.promotionPrice = (TextView) convertView
								.findViewById(R.id.PromotionPrice);
						imgholder.dealNumber = (TextView) convertView
								.findViewById(R.id.DealNumber);
						imgholder.source = (ImageView) convertView
								.findViewById(R.id.Source);
						imgholder.status = (TextView) convertView
								.findViewById(R.id.Status);

						convertView.setTag(imgholder);
					}

					// An empty image URL hides the icon and skips the load.
					if (!res.extra.shop.imageUrl.equals("")) {
						imgholder.icon.setVisibility(View.VISIBLE);
						// Style 5 asks for a 95 dp square and style 0 for a 50 dp square,
						// converted to pixels; both branches overwrite the starting 50 values.
						int ivwidth = 50, ivheight = 50;
						if (CListView.getListStyle(this.listView) == 5) {
							ivwidth = DisplayUtil.dipToPx(this.activity, 95F);
							ivheight = ivwidth;
						} else {
							ivwidth = DisplayUtil.dipToPx(this.activity, 50F);
							ivheight = ivwidth;
						}

						this.activity.activityHelper
								.loadImage(this.activity,
										ApiClient.getImageUrl(this.activity,
												res.extra.shop.imageUrl, ivwidth, ivheight),
										imgholder.icon, this.activity.iconBitmap,
										0, 0, null, 0);
					} else {
						imgholder.icon.setVisibility(View.GONE);
					}

					if (!res.extra.shop.title.equals("")) {
						imgholder.title.setVisibility(View.VISIBLE);

						imgholder.title.setText(Html
								.fromHtml(res.extra.shop.title));
					} else {
						imgholder.title.setVisibility(View.GONE);
					}

					// Only the exact text "0" hides the promotion price; any other value is shown
					// after the currency string.
					if (!res.extra.shop.promotionPrice.equals("0")) {
						imgholder.promotionPrice.setVisibility(View.VISIBLE);

						imgholder.promotionPrice.setText(activity
								.getString(R.string.yuan)
								+ res.extra.shop.promotionPrice);

					} else {
						imgholder.promotionPrice.setVisibility(View.GONE);
					}

					// The original price is hidden when it is "0" or empty, and otherwise shown
					// struck through.
					if (res.extra.shop.originalPrice.equals("0")
							|| res.extra.shop.originalPrice.equals("")) {
						imgholder.originalPrice.setVisibility(View.GONE);
					} else {
						imgholder.originalPrice.setVisibility(View.VISIBLE);

						imgholder.originalPrice.setText(activity
								.getString(R.string.yuan)
								+ res.extra.shop.originalPrice);

						// The strike-through flag is added to the paint's other flags.
						imgholder.originalPrice.getPaint().setFlags(
								imgholder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					}

					// The deal count always shows, placed between the recentlytraded and orders
					// strings.
					imgholder.dealNumber.setVisibility(View.VISIBLE);
					imgholder.dealNumber.setText(activity
							.getString(R.string.recentlytraded)
							+ res.extra.shop.dealNumber
							+ activity.getString(R.string.orders));

					// Types 1 to 4 each get a colour, and any other non-zero type gets the same
					// colour as type 3. For type 0 the holder keeps whatever colour it already
					// had.
					if (res.extra.shop.statusType != 0) {
						switch (res.extra.shop.statusType) {
						case 1:
							imgholder.statusColor = 0xff8d8d8d;
							break;
						case 2:
							imgholder.statusColor = 0xff50892b;
							break;
						case 3:
							imgholder.statusColor = 0xffff4204;
							break;
						case 4:
							imgholder.statusColor = 0xff14a3a9;
							break;
						default:
							imgholder.statusColor = 0xffff4204;
							break;
						}

					}

					// The status text is drawn on the colour chosen above; empty text hides it.
					if (!res.extra.shop.statusText.equals("")) {
						imgholder.status.setVisibility(View.VISIBLE);

						imgholder.status.setBackgroundColor(imgholder.statusColor);

						imgholder.status.setText(res.extra.shop.statusText);
					} else {
						imgholder.status.setVisibility(View.GONE);
					}

					if (!res.extra.shop.source.equals("")) {
						imgholder.source.setVisibility(View.VISIBLE);

						// A source name that resolves to a drawable id shows that local drawable.
						// An id of 0 means there is no such resource, so the source string is
						// loaded as a png image at the view's current width and height.
						int rd = DisplayUtil.getDrawableId(activity,
								res.extra.shop.source);

						if (rd == 0) {
							this.activity.activityHelper
									.loadImage(this.activity,
											res.extra.shop.source, imgholder.source,
											this.activity.iconBitmap,
											imgholder.source.getWidth(),
											imgholder.source.getHeight(), "png", 1);

						}

						else
							imgholder.source
									.setImageDrawable(listView.getResources()
											.getDrawable(rd));
					} else {
						imgholder.source.setVisibility(View.GONE);
					}

					satisfied = true;
					break;
				case 3:
					ForumViewHolder forumholder = null;

					// Same recycling rule as the shop row, keyed on ForumViewHolder.
					if (convertView != null && convertView.getTag() != null
							&& convertView.getTag() instanceof ForumViewHolder) {

						forumholder = (ForumViewHolder) convertView.getTag();
					} else {
						forumholder = new ForumViewHolder(this, (byte) 0);

						convertView = inflater.inflate(
								R.layout.listitem_forum, null);

						forumholder.title = (TextView) convertView
								.findViewById(R.id.title);
						forumholder.creator = (TextView) convertView
								.findViewById(R.id.Creator);
						forumholder.createTime = (TextView) convertView
								.findViewById(R.id.CreateTime);
						forumholder.pageView = (TextView) convertView
								.findViewById(R.id.PageView);
						forumholder.replyNumber = (TextView) convertView
								.findViewById(R.id.ReplyNumber);

						convertView.setTag(forumholder);
					}

					if (!res.extra.forum.creator.equals("")) {
						forumholder.creator.setVisibility(View.VISIBLE);
						forumholder.creator.setText(Html
								.fromHtml(res.extra.forum.creator));
					} else {
						forumholder.creator.setVisibility(View.GONE);
					}

					if (!res.extra.forum.createTime.equals("")) {
						forumholder.createTime.setVisibility(View.VISIBLE);
						forumholder.createTime.setText(res.extra.forum.createTime);
					} else {
						forumholder.createTime.setVisibility(View.GONE);
					}

					if (!res.extra.forum.title.equals("")) {
						forumholder.title.setVisibility(View.VISIBLE);
						forumholder.title.setText(Html
								.fromHtml(res.extra.forum.title));
					} else {
						forumholder.title.setVisibility(View.GONE);
					}

					// View and reply counts are always shown, each after its label string, even
					// when the count text is empty.
					forumholder.pageView.setText(activity
							.getString(R.string.chack)
							+ res.extra.forum.pageView);
					forumholder.replyNumber.setText(activity
							.getString(R.string.comment)
							+ res.extra.forum.replyNumber);

					satisfied = true;
					break;
				case 4:
					InfoViewHolder infoholder = null;

					// Same recycling rule, keyed on InfoViewHolder; add date, title and summary
					// are each hidden when empty.
					if (convertView != null && convertView.getTag() != null
							&& convertView.getTag() instanceof InfoViewHolder) {

						infoholder = (InfoViewHolder) convertView.getTag();
					} else {
						infoholder = new InfoViewHolder(this, (byte) 0);

						convertView = inflater.inflate(
								R.layout.listitem_info, null);

						infoholder.title = (TextView) convertView
								.findViewById(R.id.title);
						infoholder.summary = (TextView) convertView
								.findViewById(R.id.summary);
						infoholder.createTime = (TextView) convertView
								.findViewById(R.id.CreateTime);

						convertView.setTag(infoholder);
					}

					if (!res.extra.info.addDate.equals("")) {
						infoholder.createTime.setVisibility(View.VISIBLE);
						infoholder.createTime.setText(res.extra.info.addDate);
					} else {
						infoholder.createTime.setVisibility(View.GONE);
					}

					if (!res.extra.info.title.equals("")) {
						infoholder.title.setVisibility(View.VISIBLE);
						infoholder.title.setText(Html
								.fromHtml(res.extra.info.title));
					} else {
						infoholder.title.setVisibility(View.GONE);
					}

					if (!res.extra.info.summary.equals("")) {
						infoholder.summary.setVisibility(View.VISIBLE);
						infoholder.summary.setText(Html
								.fromHtml(res.extra.info.summary));
					} else {
						infoholder.summary.setVisibility(View.GONE);
					}

					satisfied = true;
					break;
				case 5:
					break;
				case 6:
					break;
				case 7:
					break;
				case 8:
					break;
				case 9:
					break;
				case 10:
					break;
				}
			}

			// Reached for items with no extra, a zero or unhandled type, list styles other than 0
			// and 5, or type 10 while showMap is "0".
			if (!satisfied) {
				DefaultViewHolder nt = null;
				ApiClient.log("\u666e\u901a\u5217\u8868 view new");
				if (convertView != null && convertView.getTag() != null
						&& convertView.getTag() instanceof DefaultViewHolder) {
					nt = (DefaultViewHolder) convertView.getTag();
				} else {

					convertView = inflater.inflate(R.layout.listitem, null);

					nt = new DefaultViewHolder(this, (byte) 0);
					nt.title = (TextView) convertView.findViewById(R.id.title);
					nt.icon = (ImageView) convertView.findViewById(R.id.listicon);
					nt.addDate = (TextView) convertView.findViewById(R.id.adddate);
					nt.actionButton = (Button) convertView.findViewById(R.id.actionbtn);
					nt.summary = (TextView) convertView.findViewById(R.id.summary);

					// The icon wraps its content. It is set only when the row is first created.
					nt.icon.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
					nt.icon.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

					convertView.setTag(nt);
				}

				// The layout's loading view is hidden on every bind, for new and recycled rows
				// alike.
				convertView.findViewById(R.id.loading).setVisibility(View.GONE);

				if (!res.iconUrl.equals("")) {
					nt.icon.setVisibility(View.VISIBLE);

					this.activity.activityHelper
							.loadImage(this.activity, res.iconUrl, nt.icon,
									this.activity.icon32Bitmap, 0, 0, null, 0);
				} else {
					nt.icon.setVisibility(View.GONE);
				}

				if (!res.title.equals("")) {
					nt.title.setVisibility(View.VISIBLE);

					nt.title.setText(Html.fromHtml(res.title));
				} else {
					nt.title.setVisibility(View.GONE);
				}

				// A null or empty summary hides the summary view.
				if (res.summary == null
						|| (res.summary != null && res.summary
								.equals(""))) {
					nt.summary.setVisibility(View.GONE);
				} else {
					nt.summary.setText(Html.fromHtml(res.summary));
					nt.summary.setVisibility(View.VISIBLE);
				}

				boolean addsatisfied = false;

				// When no date is present the view is hidden but keeps its previous text.
				if (res.addDate != null
						&& !res.addDate.equals("")) {
					addsatisfied = true;

					nt.addDate.setText(Html.fromHtml(res.addDate));
				}

				if (addsatisfied) {
					nt.addDate.setVisibility(View.VISIBLE);
				} else {
					nt.addDate.setVisibility(View.GONE);
				}

				// Count the non-hidden actions. Two or more show a More button; exactly one
				// becomes the button; zero hides the button.
				int icount = 0;

				// Actions flagged isDefault are not counted. For example, [default, A, B] counts 2
				// and shows More, while [default, A] counts 1 and shows a button titled A.
				for (int i = 0; i < res.actions.size(); i++) {
					if (!((ActionItem) res.actions.get(i)).isDefault) {
						icount++;
					}
				}

				if (icount > 1) {
					nt.actionButton.setVisibility(View.VISIBLE);
					nt.actionButton.setText(R.string.moreoptions);
					// The chooser is opened with the full action list, default actions included.
					nt.actionButton.setOnClickListener(new MoreClickListener(this, res));
				} else {
					if (icount == 1) {
						// The loop stops at the first non-default action, which is the only one
						// when the count is 1.
						for (int i = 0; i < res.actions.size(); i++) {
							if (!((ActionItem) res.actions.get(i)).isDefault) {
								nt.actionButton.setVisibility(View.VISIBLE);
								nt.actionButton.setText((((ActionItem) res.actions.get(i)).title));

								ActionItem item = (ActionItem) res.actions.get(i);

								nt.actionButton.setOnClickListener(new ResultActionButtonClickListener(
										this, item, res));

								break;
							}
						}
					} else {
						nt.actionButton.setVisibility(View.GONE);
					}

				}
			}

			// The steps from here apply to every row type.
			convertView.setClickable(true);

			convertView.setOnTouchListener(new PressHighlightListener(this));

			// The background is reset to the base colour on each bind, so a recycled view does not
			// keep the press colour.
			int c = convertView.getResources().getColor(R.color.listcolor1);
			convertView.setBackgroundColor(c);

			convertView.setOnClickListener(new ResultRowClickListener(this, res));
		}

		return convertView;
	}
}
