/*
 * Click handler for a quoted post's picture: it opens the image viewer activity and passes the
 * picture URL as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewDialogActivity;

final class OriginalImageClickListener implements View.OnClickListener
{
     private DetailBindTask outer;
     private WeiboPost item;

     OriginalImageClickListener(DetailBindTask outer, WeiboPost item)
     {
          this.outer = outer;
          this.item = item;
     }

     @Override
     public final void onClick(View view)
     {
          Intent intent = new Intent(outer.activity, ImageViewDialogActivity.class);
          intent.putExtra("SourceID", item.image.url);
          outer.activity.startActivity(intent);
     }
}
