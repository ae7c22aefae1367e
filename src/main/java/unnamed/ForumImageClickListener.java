/*
 * Opens ImageViewDialogActivity when a forum picture is clicked, passing that forum entry's
 * picture as the SourceID extra. WbwallListAdapter builds one for each forum row with a picture.
 * It holds that row's cell and the adapter whose context starts the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewDialogActivity;

//The listener to forum image in WbwallListAdapter
final class ForumImageClickListener implements android.view.View.OnClickListener
{
    ForumImageClickListener(WbwallListAdapter adapter, ModuleCell cell)
    {
        super();
        this.adapter = adapter;
        item = cell;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.cObject.forum.picture);
        adapter.context.startActivity(intent);
    }

    private ModuleCell item;
    private WbwallListAdapter adapter;
}
