/*
 * Opens the share screen for the bound tweet. The intent carries the page's weibo item, a title
 * built from the author's name, the tweet's image URL and its text. All of them are read from the
 * DetailBindTask held as outer, which must have bound its data before a click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.ShareActivity;
import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * Builds the share screen's extras from the bound tweet.
 */
final class WeiboDetailShareClickListener implements View.OnClickListener
{
     private DetailBindTask outer;

     WeiboDetailShareClickListener(DetailBindTask outer)
     {
          this.outer = outer;
     }

     @Override
     public final void onClick(View view)
     {
          Intent intent = new Intent(outer.activity, ShareActivity.class);
          // The whole page item goes under ActionItem, not the tweet itself.
          intent.putExtra("ActionItem", WeiboDetailPageView.getWeibo(outer.view));
          // The author name fills the sharewho format string, so tweet.user must be non-null.
          intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(outer.view).getString(R.string.sharewho), outer.data.tweet.user.name));
          // A tweet without an image sends an empty URL rather than leaving out the extra.
          intent.putExtra("ImageURL", outer.data.tweet.image != null ? outer.data.tweet.image.url : "");
          StringBuffer buffer = new StringBuffer();
          // The description is the tweet's parts joined with no separator, so parts must be
          // non-null.
          for (ContentPart u : (ArrayList<ContentPart>) outer.data.tweet.parts)
          {
               buffer.append(u.text);
          }
          intent.putExtra("Description", buffer.toString());
          // The share screen is started from the view's activity, though the intent was built from
          // outer.activity.
          WeiboDetailPageView.getActivity(outer.view).startActivity(intent);
     }
}
