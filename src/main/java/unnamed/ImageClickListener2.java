package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewDialogActivity;

final class ImageClickListener2 implements View.OnClickListener
{
     private DetailBindTask outer;
     private WeiboPost item;

     ImageClickListener2(DetailBindTask outer, WeiboPost item)
     {
          this.outer = outer;
          this.item = item;
     }

     @Override
     public final void onClick(View view)
     {
          Intent intent = new Intent(outer.activity, ImageViewDialogActivity.class);
          // Opens the tweet's image in ImageViewDialogActivity, passing its URL under the SourceID
          // extra.
          intent.putExtra("SourceID", item.image.url);
          outer.activity.startActivity(intent);
     }
}
