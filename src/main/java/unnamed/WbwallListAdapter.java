/*
 * Feeds a wall list whose rows come in four looks, chosen by each cell's cObject.type: shop, weibo
 * post with an optional retweet, forum entry, and a default title-and-image row. getView reuses
 * convertView only when its tag holds that type's holder class. Otherwise it inflates the type's
 * layout, caches its views and applies the page layout's background and text color. It then
 * stripes the row for styles 8 and 9, fills text, loads images through the page layout's image
 * loader, and attaches touch and click listeners built from the position and cell. Image click
 * listeners keep this adapter and start activities from its context.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

import java.util.ArrayList;

//Adapter for the wall module, with one row layout per content type
public final class WbwallListAdapter
             extends BaseAdapter
{

    /**
     * Entries are cast to ModuleCell. A null entry is allowed and makes getView return convertView
     * unbound.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Package-visible so the click listeners can start activities from it.
     */
    Context context;
    /**
     * Supplies backgroundStyle, which sets the background on inflation and the stripes on every
     * bind.
     */
    ModuleConfig settings;
    final ModulePageLayout pageLayout;
    /**
     * Text color returned by the most recent applyItemBackground call. It is overwritten on each
     * inflation and only read right after being set.
     */
    private int textColor;

    public WbwallListAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig settings)
    {
        super();
        pageLayout = layout;
        this.context = context;
        this.items = items;
        this.settings = settings;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Ids are plain positions, so they shift when items changes.
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view;
        ModuleCell cell;

       //Get row data 
        cell = (ModuleCell)items.get(position);

        // A null cell, or one without cObject, is not bound: convertView comes back as is and no
        // listeners are attached.
        if (cell == null)
        {
            view = convertView;
        }
        else if (cell.cObject != null)
        {
            // Type 1 is a shop row, 2 a weibo post, 3 a forum entry, and any other value the
            // default row. Each case has its own layout and holder class, and a convertView from
            // another type is not reused for it.
            switch (cell.cObject.type)
            {
            case 1: // Shop
            {
                DoubleTextImageHolder holderForShop;
                // A row is reused only when it was built for the same type, as its holder shows.
                if (convertView != null && convertView.getTag() instanceof DoubleTextImageHolder)
                {
                    holderForShop = (DoubleTextImageHolder)convertView.getTag();
                    view = convertView;
                } else
                {
                    // A new row has its views looked up once, takes its background and a text
                    // color from applyItemBackground, and stores the holder as its tag so a later
                    // call can reuse it.
                    view = inflater.inflate(R.layout.moduleitem_wbwall_shop, null);
                    holderForShop = new DoubleTextImageHolder(this);
                    holderForShop.title = (TextView)view.findViewById(R.id.wbwall_shop_title);
                    holderForShop.subtitle = (TextView)view.findViewById(R.id.wbwall_shop_summary);
                    holderForShop.icon = (ImageView)view.findViewById(R.id.wbwall_shop_image);
                    // applyItemBackground returns the text color that the row's text views share.
                    textColor = ModulePageLayout.applyItemBackground(pageLayout, view, settings.backgroundStyle);
                    holderForShop.title.setTextColor(textColor);
                    holderForShop.subtitle.setTextColor(textColor);
                    view.setTag(holderForShop);
                }
                // Styles 8 and 9 stripe the row by position parity on every bind, using the
                // even/odd colors or their alternate pair.
                if (settings.backgroundStyle > 7)
                {
                    if (settings.backgroundStyle == 8)
                    {
                        if (position % 2 == 0)
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowColor);
                        else
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowColor);
                    } else
                    if (settings.backgroundStyle == 9)
                    {
                        if (position % 2 == 0)
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altEvenRowColor);
                        else
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altOddRowColor);
                    }
                }
                // The title is set as plain text and the summary is parsed as HTML. An empty value
                // skips its setText call.
                if (!cell.title.equals(""))
                    holderForShop.title.setText(cell.title);
                if (!cell.summary.equals(""))
                    holderForShop.subtitle.setText(Html.fromHtml(cell.summary));
                String sourceURL;
                if (cell.cObject.type == 2 && cell.cObject.weibo != null && cell.img.equals(""))
                {
                    if (cell.cObject.weibo.reTweet != null && !cell.cObject.weibo.reTweet.picture.equals(""))
                        sourceURL = cell.cObject.weibo.reTweet.picture;
                    else
                        sourceURL = "";
                } else
                {
                    sourceURL = cell.img;
                }
                // An empty source loads no image into the shop icon.
                if (!sourceURL.equals(""))
                {
                    // The image is requested at the content width minus 20 dp. For example, a 720
                    // px content width with dipToPx giving 40 px asks for 680 px. The height
                    // argument is 0.
                    int w = ModulePageLayout.getContentWidth(pageLayout) - DisplayUtil.dipToPx(context, 20F);
                    ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context, sourceURL, w, 0), holderForShop.icon, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
                }
                break;
            }

            case 2: // Weibo post
            {
                ModuleViewHolder holderForNormal;
                // Same reuse test as the shop case, keyed on ModuleViewHolder.
                if (convertView != null && convertView.getTag() instanceof ModuleViewHolder)
                {
                    holderForNormal = (ModuleViewHolder)convertView.getTag();
                    view = convertView;
                } else
                {
                    // The holder covers the author line, the content, both counters, the nested
                    // retweet block and both picture views.
                    holderForNormal = new ModuleViewHolder(this);
                    view = inflater.inflate(R.layout.listitemfull_weibo, null);
                    holderForNormal.leftIcon = (ImageView)view.findViewById(R.id.Avatar);
                    holderForNormal.rightIcon = (ImageView)view.findViewById(R.id.Picture);
                    holderForNormal.titleText = (TextView)view.findViewById(R.id.Name);
                    holderForNormal.subtitleText = (TextView)view.findViewById(R.id.CreateTime);
                    holderForNormal.contentText = (TextView)view.findViewById(R.id.Content);
                    holderForNormal.commentCountText = (TextView)view.findViewById(R.id.CommentNumber);
                    holderForNormal.forwardCountText = (TextView)view.findViewById(R.id.ForwardNumber);
                    holderForNormal.container = (RelativeLayout)view.findViewById(R.id.reTweet);
                    holderForNormal.reTweetNameText = (TextView)view.findViewById(R.id.reTweetName);
                    holderForNormal.reTweetContentText = (TextView)view.findViewById(R.id.reTweetContent);
                    holderForNormal.thumbnail = (ImageView)view.findViewById(R.id.reTweetPicture);
                    // All seven text views share the one color from applyItemBackground, including
                    // the retweet's name and content.
                    textColor = ModulePageLayout.applyItemBackground(pageLayout, view, settings.backgroundStyle);
                    holderForNormal.titleText.setTextColor(textColor);
                    holderForNormal.subtitleText.setTextColor(textColor);
                    holderForNormal.contentText.setTextColor(textColor);
                    holderForNormal.commentCountText.setTextColor(textColor);
                    holderForNormal.forwardCountText.setTextColor(textColor);
                    holderForNormal.reTweetNameText.setTextColor(textColor);
                    holderForNormal.reTweetContentText.setTextColor(textColor);
                    view.setTag(holderForNormal);
                }
                if (settings.backgroundStyle > 7)
                {
                    if (settings.backgroundStyle == 8)
                    {
                        if (position % 2 == 0)
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowColor);
                        else
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowColor);
                    } else
                    if (settings.backgroundStyle == 9)
                    {
                        if (position % 2 == 0)
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altEvenRowColor);
                        else
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altOddRowColor);
                    }
                }
                // cObject.weibo is dereferenced without a check, so type 2 cells need a non-null
                // weibo with non-null strings. Name, time and content are parsed as HTML and set
                // only when non-empty.
                if (!cell.cObject.weibo.name.equals(""))
                    holderForNormal.titleText.setText(Html.fromHtml(cell.cObject.weibo.name));
                if (!cell.cObject.weibo.createTime.equals(""))
                    holderForNormal.subtitleText.setText(Html.fromHtml(cell.cObject.weibo.createTime));
                if (!cell.cObject.weibo.content.equals(""))
                    holderForNormal.contentText.setText(Html.fromHtml(cell.cObject.weibo.content));
                // Each count is appended directly to its localized label. For example, a comment
                // label followed by a commentNumber of 12 ends in 12, with no separator added
                // here.
                holderForNormal.commentCountText.setText(context.getString(R.string.comment) + cell.cObject.weibo.commentNumber);
                holderForNormal.forwardCountText.setText(context.getString(R.string.forward) + cell.cObject.weibo.forwardNumber);
                // The avatar URL is passed to the loader as is, not through ApiClient.getImageUrl,
                // with the default avatar as placeholder.
                if (!cell.cObject.weibo.avatar.equals(""))
                    ModulePageLayout.getImageLoader(pageLayout).loadImage(context, cell.cObject.weibo.avatar, holderForNormal.leftIcon, ModulePageLayout.getDefaultAvatar(pageLayout), 0, 0, null, 0);
                // With a retweet, the nested container is shown and the post's own picture is
                // hidden. Without one, the container is hidden and the post's picture alone
                // decides rightIcon.
                if (cell.cObject.weibo.reTweet != null)
                {
                    holderForNormal.container.setVisibility(View.VISIBLE);
                    holderForNormal.rightIcon.setVisibility(View.GONE);
                    // The retweeted author is shown as @ followed by the name and a colon. The
                    // retweet content is set as plain text, not parsed as HTML.
                    holderForNormal.reTweetNameText.setText("@" + cell.cObject.weibo.reTweet.name + ":");
                    holderForNormal.reTweetContentText.setText(cell.cObject.weibo.reTweet.content);
                    if (!cell.cObject.weibo.reTweet.picture.equals(""))
                    {
                        holderForNormal.thumbnail.setVisibility(View.VISIBLE);
                        // The thumbnail is requested at 150 dp converted to pixels, with 0 as the
                        // second size.
                        int h = DisplayUtil.dipToPx(context, 150F);
                        ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context, cell.cObject.weibo.reTweet.picture, h, 0), holderForNormal.thumbnail, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
                        holderForNormal.thumbnail.setClickable(true);
                        // A new listener takes this cell, so the dialog opens the retweet picture
                        // of the row's current cell.
                        holderForNormal.thumbnail.setOnClickListener(new ReTweetImageClickListener(this, cell));
                    } else
                    {
                        holderForNormal.thumbnail.setVisibility(View.GONE);
                    }
                } else
                {
                    holderForNormal.container.setVisibility(View.GONE);
                    if (!cell.cObject.weibo.picture.equals(""))
                    {
                        holderForNormal.rightIcon.setVisibility(View.VISIBLE);
                        // The post's picture uses the same 150 dp request size as the retweet
                        // thumbnail.
                        int i = DisplayUtil.dipToPx(context, 150F);
                        ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context, cell.cObject.weibo.picture, i, 0), holderForNormal.rightIcon, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
                        holderForNormal.rightIcon.setClickable(true);
                        // ImageClickListener opens the post's own picture, the one just loaded
                        // into rightIcon.
                        holderForNormal.rightIcon.setOnClickListener(new ImageClickListener(this, cell));
                    } else
                    {
                        holderForNormal.rightIcon.setVisibility(View.GONE);
                    }
                }
                break;
            }

            case 3: // Forum
            {
                TripleTextImageHolder holderForForum;
                // Same reuse test, keyed on TripleTextImageHolder, for the forum layout.
                if (convertView != null && convertView.getTag() instanceof TripleTextImageHolder)
                {
                    holderForForum = (TripleTextImageHolder)convertView.getTag();
                    view = convertView;
                } else
                {
                    holderForForum = new TripleTextImageHolder(this);
                    view = inflater.inflate(R.layout.moduleitem_wbwall_forum, null);
                    holderForForum.title = (TextView)view.findViewById(R.id.wbwall_forum_title);
                    holderForForum.icon = (ImageView)view.findViewById(R.id.wbwall_forum_image);
                    holderForForum.subtitle = (TextView)view.findViewById(R.id.wbwall_forum_content);
                    holderForForum.detail = (TextView)view.findViewById(R.id.wbwall_forum_date);
                    textColor = ModulePageLayout.applyItemBackground(pageLayout, view, settings.backgroundStyle);
                    holderForForum.title.setTextColor(textColor);
                    holderForForum.subtitle.setTextColor(textColor);
                    holderForForum.detail.setTextColor(textColor);
                    view.setTag(holderForForum);
                }
                if (settings.backgroundStyle > 7)
                {
                    if (settings.backgroundStyle == 8)
                    {
                        if (position % 2 == 0)
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowColor);
                        else
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowColor);
                    } else
                    if (settings.backgroundStyle == 9)
                    {
                        if (position % 2 == 0)
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altEvenRowColor);
                        else
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altOddRowColor);
                    }
                }
                // Forum title, content and date are set as plain text, each only when non-empty.
                // cObject.forum must be non-null for type 3 cells.
                if (!cell.cObject.forum.title.equals(""))
                    holderForForum.title.setText(cell.cObject.forum.title);
                if (!cell.cObject.forum.content.equals(""))
                    holderForForum.subtitle.setText(cell.cObject.forum.content);
                if (!cell.cObject.forum.createTime.equals(""))
                    holderForForum.detail.setText(cell.cObject.forum.createTime);
                if (!cell.cObject.forum.picture.equals(""))
                {
                    holderForForum.icon.setVisibility(View.VISIBLE);
                    // The request size is the content width times 3, halved in integer math and
                    // then passed through dipToPx. For example, a content width of 401 gives 601
                    // before conversion.
                    int h = DisplayUtil.dipToPx(context, (float)(ModulePageLayout.getContentWidth(pageLayout) * 3 / 2));
                    ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context, cell.cObject.forum.picture, h, 0), holderForForum.icon, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
                    holderForForum.icon.setClickable(true);
                    // The click listener is attached only when the forum image is non-empty; without
                    // one the image is hidden.
                    holderForForum.icon.setOnClickListener(new ForumImageClickListener(this, cell));
                } else
                {
                    holderForForum.icon.setVisibility(View.GONE);
                }
                break;
            }

            default: // Default layout
            {
                ImageTextViewHolder holderForDefault;
                // Same reuse test, keyed on ImageTextViewHolder, for the default layout.
                if (convertView != null && convertView.getTag() instanceof ImageTextViewHolder)
                {
                    holderForDefault = (ImageTextViewHolder)convertView.getTag();
                    view = convertView;
                } else
                {
                    view = inflater.inflate(R.layout.moduleitem_wbwall_default, null);
                    holderForDefault = new ImageTextViewHolder(this);
                    holderForDefault.title = (TextView)view.findViewById(R.id.wbwall_default_title);
                    holderForDefault.icon = (ImageView)view.findViewById(R.id.wbwall_default_image);
                    textColor = ModulePageLayout.applyItemBackground(pageLayout, view, settings.backgroundStyle);
                    holderForDefault.title.setTextColor(textColor);
                    view.setTag(holderForDefault);
                }
                if (settings.backgroundStyle > 7)
                {
                    if (settings.backgroundStyle == 8)
                    {
                        if (position % 2 == 0)
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowColor);
                        else
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowColor);
                    } else
                    if (settings.backgroundStyle == 9)
                    {
                        if (position % 2 == 0)
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altEvenRowColor);
                        else
                            view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altOddRowColor);
                    }
                }
                // Unlike the shop case, an empty title hides the title view rather than skipping
                // setText.
                if (!cell.title.equals(""))
                {
                    holderForDefault.title.setVisibility(View.VISIBLE);
                    holderForDefault.title.setText(cell.title);
                } else
                {
                    holderForDefault.title.setVisibility(View.GONE);
                }
                if (!cell.img.equals(""))
                {
                    holderForDefault.icon.setVisibility(View.VISIBLE);
                    // w comes from DisplayUtil.scaleWidth on the content width and cell.width. It
                    // is used both as the URL's requested size and as the width argument to
                    // loadImage.
                    int w = DisplayUtil.scaleWidth(ModulePageLayout.getContentWidth(pageLayout), cell.width, true);
                    ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context, cell.img, w, 0), holderForDefault.icon, ModulePageLayout.getDefaultImage(pageLayout), w, 0, null, 0);
                } else
                {
                    holderForDefault.icon.setVisibility(View.GONE);
                }
                break;
            }
            }
            // The touch and click listeners are rebuilt on every bind, so a recycled row carries
            // its current position and cell.
            if (view != null)
            {
                view.setClickable(true);
                view.setOnTouchListener(new NavItemTouchListener(this, position));
                view.setOnClickListener(new NavItemClickListener(this, cell));
            }
        }
        else
        {
            // A cell without cObject gets no layout, binding or listeners here.
            view = convertView;
        }
        return view;
    }

}
