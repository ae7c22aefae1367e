/*
 * Binds a loaded detail record into the detail page view and wires its click handlers. It fills in
 * the author avatar, name and rich text. It then shows the post's own picture, or the quoted
 * original post, or neither, and sets the time and the comment and forward tab labels. It attaches
 * the list adapter for whichever tab the load state selects. The listeners it creates keep a
 * reference to this task and read its view, data and activity fields when tapped. It changes
 * views, so it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

public final class DetailBindTask implements Runnable
{
     /**
      * These three fields are package-private because the listener classes read them directly.
      */
     final WeiboDetailPageView view;
     /**
      * The record may be null, in which case run changes nothing.
      */
     final TweetDetail data;
     final BaseActivity activity;

     public DetailBindTask(WeiboDetailPageView view, TweetDetail detail, BaseActivity activity)
     {
          this.view = view;
          this.data = detail;
          this.activity = activity;
     }

     @Override
     public final void run()
     {
          // 当前页数据不为空时进行渲染
          if (data != null)
          {
               // Without a post, the header, media and tab labels keep their old contents, but the
               // list adapter and action buttons below are still bound.
               if (data.tweet != null)
               {
                    WeiboPost tweet = data.tweet;

                    // 渲染头部数据
                    if (tweet.user != null)
                    {
                         // Only a non-empty avatar URL is loaded and made clickable.
                         if (!tweet.user.avatarUrl.equals(""))
                         {
                              // 渲染头像
                              int size = DisplayUtil.dipToPx(activity, 48f);
                              WeiboDetailPageView.getActivity(view).activityHelper.loadImage(activity, ApiClient.getImageUrl(activity, tweet.user.avatarUrl, size, size), WeiboDetailPageView.getAvatar(view), WeiboDetailPageView.getActivity(view).iconBitmap, 0, 0, null, 0);
                              // Tapping the avatar starts the author's user action.
                              WeiboDetailPageView.getAvatar(view).setOnClickListener(new ItemLinkClickListener(this, tweet));
                         }

                         if (!tweet.user.name.equals(""))
                         {
                              // 渲染标题
                              WeiboDetailPageView.getUsername(view).setText(tweet.user.name);
                              // The name starts the same author action as the avatar.
                              WeiboDetailPageView.getUsername(view).setOnClickListener(new TitleClickListener(this, tweet));
                         }

                         // 渲染内容
                         if (tweet.parts != null && tweet.parts.size() != 0)
                         {
                              WeiboDetailPageView.setSpannableText(view, tweet.parts, WeiboDetailPageView.getContent(view));
                         }
                    }

                    // 渲染原图
                    if (tweet.image != null && !tweet.image.url.equals(""))
                    {
                         WeiboDetailPageView.getPicture(view).setVisibility(View.VISIBLE);
                         WeiboDetailPageView.getReTweet(view).setVisibility(View.GONE);
                         // Pictures are requested at 150dp square, against 48dp for the avatar.
                         int size = DisplayUtil.dipToPx(activity, 150f);
                         WeiboDetailPageView.getActivity(view).activityHelper.loadImage(activity, ApiClient.getImageUrl(activity, tweet.image.url, size, size), WeiboDetailPageView.getPicture(view), WeiboDetailPageView.getActivity(view).iconBitmap, 0, 0, null, 0);
                         WeiboDetailPageView.getPicture(view).setOnClickListener(new TweetPictureClickListener(this, tweet));
                    }
                    else
                    {
                         // 渲染原文
                         if (tweet.retweet == null)
                         {
                              WeiboDetailPageView.getReTweet(view).setVisibility(View.GONE);
                              WeiboDetailPageView.getPicture(view).setVisibility(View.GONE);
                         }
                         else
                         {
                              WeiboDetailPageView.getReTweet(view).setVisibility(View.VISIBLE);
                              WeiboDetailPageView.getPicture(view).setVisibility(View.GONE);
                              if (tweet.retweet != null)
                              {
                                   WeiboPost reTweet = tweet.retweet;

                                   // The quoted post's user is read without a null check, so a
                                   // quoted post needs a user; an empty name only hides the name
                                   // view.
                                   if (!reTweet.user.name.equals(""))
                                   {
                                        WeiboDetailPageView.getReTweetName(view).setVisibility(View.VISIBLE);
                                        WeiboDetailPageView.getReTweetName(view).setText(reTweet.user.name);
                                        WeiboDetailPageView.getReTweetName(view).setOnClickListener(new OriginalTitleClickListener(this, reTweet));
                                   }
                                   else
                                   {
                                        WeiboDetailPageView.getReTweetName(view).setVisibility(View.GONE);
                                   }

                                   // Each part of the quoted block is shown or hidden on its own,
                                   // so stale content from an earlier bind does not stay visible.
                                   if (reTweet.parts != null && reTweet.parts.size() != 0)
                                   {
                                        WeiboDetailPageView.getReTweetContent(view).setVisibility(View.VISIBLE);
                                        WeiboDetailPageView.setSpannableText(view, reTweet.parts, WeiboDetailPageView.getReTweetContent(view));
                                   }
                                   else
                                   {
                                        WeiboDetailPageView.getReTweetContent(view).setVisibility(View.GONE);
                                   }

                                   if (reTweet.image != null && !reTweet.image.url.equals(""))
                                   {
                                        WeiboDetailPageView.getReTweetPicture(view).setVisibility(View.VISIBLE);
                                        int size = DisplayUtil.dipToPx(activity, 150f);
                                        WeiboDetailPageView.getActivity(view).activityHelper.loadImage(activity, ApiClient.getImageUrl(activity, reTweet.image.url, size, size), WeiboDetailPageView.getReTweetPicture(view), WeiboDetailPageView.getActivity(view).iconBitmap, 0, 0, null, 0);
                                        // Tapping the quoted picture opens the full image viewer
                                        // with that picture's URL.
                                        WeiboDetailPageView.getReTweetPicture(view).setOnClickListener(new OriginalImageClickListener(this, reTweet));
                                   }
                                   else
                                   {
                                        WeiboDetailPageView.getReTweetPicture(view).setVisibility(View.GONE);
                                   }

                                   // 渲染下脚数据
                                   WeiboDetailPageView.getCommentNumber(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.comment) + reTweet.commentCount);
                                   // Both footer counts come from the quoted post, each shown as
                                   // its localized label followed directly by the number, and are
                                   // set only when a quoted post is shown.
                                   WeiboDetailPageView.getForwardNumber(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.forward) + reTweet.forwardCount);
                              }
                         }
                    }

                    // An empty time string leaves the previously shown time in place.
                    if (!tweet.time.equals(""))
                    {
                         // 渲染微博发布&转发时间
                         WeiboDetailPageView.getCreateTime(view).setText(tweet.time);
                    }

                    // 渲染评论&转发
                    WeiboDetailPageView.getForwardList(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.forward) + ":" + tweet.forwardCount);
                    // Tab labels read as label, colon, then count, for example label plus ":" plus
                    // 12, taken from the outer post; each tab gets a listener that switches the
                    // list.
                    WeiboDetailPageView.getForwardList(view).setOnClickListener(new ForwardTabClickListener(this));

                    // The comment tab is drawn highlighted on every bind, whatever the current
                    // load state.
                    WeiboDetailPageView.getCommentList(view).setTextColor(view.getResources().getColor(R.color.listtitlecolor));
                    WeiboDetailPageView.getCommentList(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.comment) + ":" + tweet.commentCount);
                    WeiboDetailPageView.getCommentList(view).setOnClickListener(new CommentTabClickListener(this));
               }

               // The load state picks the list: 1 shows comments, 2 shows forwards, and any other
               // value leaves the list adapter untouched.
               switch (WeiboDetailPageView.getLoadState(view))
               {
                    case 1:
                         if (data.comments != null && data.comments.items.size() > 0)
                         {
                              // A new adapter replaces any cached one, dropping pages appended
                              // earlier.
                              WeiboDetailPageView.setCommentAdapter(view, new CommentForwardAdapter(view, activity, data.comments.items));
                              if (data.comments.more != null)
                              {
                                   // The see-more row is always last, because the page loader
                                   // removes the final row before it appends a new page.
                                   WeiboDetailPageView.getCommentAdapter(view).items.add(new MessageException(WeiboDetailPageView.getActivity(view).getString(R.string.seemore)));
                              }
                              WeiboDetailPageView.getDetailList(view).setAdapter(WeiboDetailPageView.getCommentAdapter(view));
                         }
                         break;
                    case 2:
                         if (data.forwards != null && data.forwards.items.size() > 0)
                         {
                              WeiboDetailPageView.setForwardAdapter(view, new CommentForwardAdapter(view, activity, data.forwards.items));
                              if (data.forwards.more != null)
                              {
                                   WeiboDetailPageView.getForwardAdapter(view).items.add(new MessageException(WeiboDetailPageView.getActivity(view).getString(R.string.seemore)));
                                   // The stored more action is what ListLoadTask uses to request
                                   // the next page of this list.
                                   WeiboDetailPageView.setMoreAction(view, data.forwards.more);
                              }
                              WeiboDetailPageView.getDetailList(view).setAdapter(WeiboDetailPageView.getForwardAdapter(view));
                         }
                         break;
               }

               // The forward and comment buttons get handlers only when the record carries the
               // matching action; the share button is wired whenever a record is present.
               if (data.forward != null)
               {
                    WeiboDetailPageView.getForwardBtn(view).setOnClickListener(new DetailForwardButtonListener(this));
               }
               if (data.comment != null)
               {
                    WeiboDetailPageView.getCommentBtn(view).setOnClickListener(new CommentButtonListener(this));
               }
               WeiboDetailPageView.getShareBtn(view).setOnClickListener(new WeiboDetailShareClickListener(this));
          }
     }
}
