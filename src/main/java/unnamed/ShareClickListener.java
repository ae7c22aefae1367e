/*
 * Opens ShareActivity from the view's activity, passing the ActionItem as the ActionItem extra and
 * the PageDetail's title as the Title extra; both objects are the ones given to the constructor.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ShareActivity;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {
	private ContentShowView view;
	private ActionItem action;
	private PageDetail item;
	public ShareClickListener(ContentShowView instance, ActionItem action2, PageDetail detail) {
		this.view = instance;
		this.action = action2;
		this.item = detail;
	}

	@Override
	public final void onClick(View v) {
		Intent it = new Intent(ContentShowView.getActivity(view), ShareActivity.class);
		it.putExtra("ActionItem", action);
		it.putExtra("Title", item.title);
		ContentShowView.getActivity(view).startActivity(it);
	}
}
