/*
 * Turns the intent extras of an action's outcome into a dialog and finishes the activity when the
 * dialog goes away, whichever way it closes.
 */
package com.calnonix.jiuyuan.client1907429.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.calnonix.jiuyuan.client1907429.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * Shows the outcome of a server action (extras ReturnCode: the message, Status, UIControl and the
 * ActionItem that follows it). Closing returns the UIControl of a successful action as the result,
 * so the page that asked can close, refresh or go home; the item's own button starts it first.
 */
public class AlertDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The result is set before the dialog shows, so it holds however the dialog ends; a failed
		// action, or one without UIControl, returns 0.
		setResult(getIntent().getBooleanExtra("Status", false) ? getIntent().getIntExtra("UIControl", 0) : 0);
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setMessage(getIntent().getStringExtra("ReturnCode"))
				.setNegativeButton(R.string.close, null);
		// The follow-up button appears only for an item with a non-zero action type and a
		// non-empty title.
		if (item != null && item.actionType != 0 && !item.title.equals(""))
			builder.setPositiveButton(item.title, (dialog, which) -> ActionLauncher.startActionFromContext(this, item, null));
		// Either button, back, or a touch outside dismisses the dialog, and that finishes the
		// activity and delivers the result set above.
		builder.setOnDismissListener(dialog -> finish()).show();
	}
}
