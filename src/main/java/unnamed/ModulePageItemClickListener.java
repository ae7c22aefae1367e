/*
 * Maps an index in the page's dialog list to one of the page's actions or to a reload. The dialog
 * is expected to list the actions in order and then, when retry is allowed, one more entry. The
 * items array plays no part in the choice.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

/**
 * Handles a choice from the page's item dialog.
 */
public final class ModulePageItemClickListener implements android.content.DialogInterface.OnClickListener {

	private ModulePageView view = null;
	private PageData data = null;
	private Context context = null;
	private CharSequence[] items = null;

    public ModulePageItemClickListener(ModulePageView pageView, PageData pageData, Context context, CharSequence[] items) {
        this.view = pageView;
        this.data = pageData;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // With 3 actions, indexes 0–2 launch them and 3 reloads when noRetry is false; any other
        // index does nothing.
        if(i < data.actions.size()) {
            // The action starts with no click target.
            ActionLauncher.startActionFromContext(context, data.actions.get(i), null);
        } else if(i == data.actions.size() && !data.noRetry) {
            // the entry after the actions loads the page again
            (new Thread(ModulePageView.getLoader(view))).start();
        } else {
        	CharSequence acharsequence[] = items;
        }
    }
}
