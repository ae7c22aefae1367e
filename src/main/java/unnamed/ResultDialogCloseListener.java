/*
 * Handles the button of a result dialog. It reads the result's statusInfo and the owner's item and
 * activity through the ResultDisplayRunnable. On success it finishes the activity, finishes it
 * with a result code, or returns to main.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnonix.jiuyuan.client1907429.main;

/**
 * Acts on a closed result dialog by the owner item's kind; only a successful result does anything.
 */
final class ResultDialogCloseListener implements android.content.DialogInterface.OnClickListener {
    private ResultDisplayRunnable holder;
    ResultDialogCloseListener(ResultDisplayRunnable resultdisplayrunnable) {
    	holder = resultdisplayrunnable;
    }
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // A failed result, or a kind other than 1, 6, 7 or 8, only closes the dialog.
        if(holder.data.statusInfo.success) {
            // uiControl 1 only finishes the current activity. 6 first sets result code 2 for the
            // activity that started it, then finishes.
            switch(holder.owner.item.uiControl) {
            case 1:
                holder.owner.activity.finish();
                break;

            case 6:
                holder.owner.activity.setResult(2);
                holder.owner.activity.finish();
                break;

            case 7:
                Intent intent = new Intent(holder.owner.activity, main.class);
                // setFlags replaces earlier flags: FLAG_ACTIVITY_CLEAR_TOP, plus SINGLE_TOP next,
                // so an existing main is reused.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                holder.owner.activity.startActivity(intent);
                break;

            case 8:
                Intent intent1 = new Intent(holder.owner.activity, main.class);
                // Case 8 sets CLEAR_TOP without SINGLE_TOP. Under a standard launch mode, an
                // existing main is then finished and recreated, receiving RELOAD=true in the new
                // intent.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("RELOAD", true);
                holder.owner.activity.startActivity(intent1);
                break;
            }
        }
    }
}
