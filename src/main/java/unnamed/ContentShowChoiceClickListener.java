/*
 * Dialog click handler for a content page. Actions start through
 * ActionLauncher.startActionFromContext with the stored context. The extra entry runs the view's
 * loadTask on a new Thread at each tap, so loading runs off the UI thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

/**
 * Handles a pick from a list that starts with the page's actions and may have one more entry after
 * them.
 */
public final class ContentShowChoiceClickListener implements
		DialogInterface.OnClickListener {
	private ContentShowView view;
	private PageData page;
	private Context context;
	private CharSequence[] items;
	public ContentShowChoiceClickListener(ContentShowView instance,
			PageData currentData, Context context,
			CharSequence[] items) {
		view = instance;
		page = currentData;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indexes below the action count launch that action. The next index loads more, but only
		// while the page is not fully loaded.
		if (which < page.actions.size()) {
			ActionLauncher.startActionFromContext(context, page.actions.get(which), null);

		} else if (which == page.actions.size() && (!page.noRetry)) {
			// Example: with 2 actions, index 2 loads more while noRetry is false, and any index
			// past that does nothing.
			new Thread(view.loadTask).start();
		}
	}
}
