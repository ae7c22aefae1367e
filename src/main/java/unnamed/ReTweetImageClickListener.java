/*
 * Opens ImageViewDialogActivity when a retweet thumbnail is clicked, passing the retweeted post's
 * picture as the SourceID extra. The cell is fixed at construction, so WbwallListAdapter creates a
 * new one on each bind of a retweet row with a picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewDialogActivity;

//The listener to image in WbwallListAdapter
final class ReTweetImageClickListener implements android.view.View.OnClickListener
{

    ReTweetImageClickListener(WbwallListAdapter adapter, ModuleCell cell)
    {
        super();
        this.adapter = adapter;
        item = cell;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.cObject.weibo.reTweet.picture);
        adapter.context.startActivity(intent);
    }

    private ModuleCell item;
    private WbwallListAdapter adapter;
}
