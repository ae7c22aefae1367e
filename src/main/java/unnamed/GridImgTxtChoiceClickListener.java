/*
 * Dialog listener that first dismisses the grid's progress dialog on every tap, then maps the
 * tapped index onto the page's actions.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

/**
 * Handles page dialog buttons. An index below the action count starts that action, and an index
 * equal to the count is "more".
 */
public final class GridImgTxtChoiceClickListener implements DialogInterface.OnClickListener {
	private CListGridImgTxtView grid;
	private PageData data;
	private Context context;
	private CharSequence[] choices;
	public GridImgTxtChoiceClickListener(CListGridImgTxtView gridimgtxtview, PageData pagedata, Context context, CharSequence[] items) {
		grid=gridimgtxtview;
		data=pagedata;
		this.context=context;
		choices=items;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getProgressDialog(grid).dismiss();
		// Any index above the action count only dismisses.
		if(which<this.data.actions.size()){ //当按下的是对话框中的选项按钮
			// Example with three actions: indices 0 to 2 start that action, 3 is more, and 4 or
			// above only dismisses the progress dialog.
			ActionLauncher.startActionFromContext(context,  this.data.actions.get(which),null);
		} else if(which==this.data.actions.size()){ //当按下的是对话框中的"更多"按钮
			// "More" loads again only while noMore is false.
			if(!this.data.noRetry){
				// The test reads noRetry. While it is false, more starts the grid's load task on a
				// new thread; while it is true, more does nothing further.
				new Thread(CListGridImgTxtView.getLoadTask(grid)).start();
			}
		}
	}
}
