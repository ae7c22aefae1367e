package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

/**
 * Handles a choice from the page's item dialog.
 */
public final class ModuleItemClickListener3 implements android.content.DialogInterface.OnClickListener {

	private ModulePageView view = null;
	private PageData data = null;
	private Context context = null;
	private CharSequence[] items = null;

    public ModuleItemClickListener3(ModulePageView moduleview, PageData pagedata, Context context1, CharSequence acharsequence[]) {
        view = moduleview;
        data = pagedata;
        context = context1;
        items = acharsequence;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // With 3 actions, indexes 0–2 launch them and 3 reloads when hasMore is false; any other
        // index does nothing.
        if(i < data.actions.size()) {
            ActionLauncher.startActionFromContext(context, (ActionItem)data.actions.get(i), null);
        } else if(i == data.actions.size() && !data.noRetry) {
            // the entry after the actions loads the page again
            (new Thread(ModulePageView.getLoader(view))).start();
        } else {
        	CharSequence acharsequence[] = items;
        }
    }
}
