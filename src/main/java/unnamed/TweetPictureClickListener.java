/*
 * Holds the DetailBindTask and the WeiboPost bound to a picture view, and on click starts a new
 * activity from the task's activity. The post's image must be non-null when the click happens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewDialogActivity;

final class TweetPictureClickListener implements View.OnClickListener
{
     private DetailBindTask task;
     private WeiboPost item;

     TweetPictureClickListener(DetailBindTask task, WeiboPost item)
     {
          this.task = task;
          this.item = item;
     }

     @Override
     public final void onClick(View view)
     {
          Intent intent = new Intent(task.activity, ImageViewDialogActivity.class);
          // Opens the tweet's image in ImageViewDialogActivity, passing its URL under the SourceID
          // extra.
          intent.putExtra("SourceID", item.image.url);
          task.activity.startActivity(intent);
     }
}
