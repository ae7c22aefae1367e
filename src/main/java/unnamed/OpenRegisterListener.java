package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnonix.jiuyuan.client1907429.RegActivity;

/**
 * Dialog button that opens RegActivity with isExtends set to true. It is started for a result with
 * request code 1 from the owner's l.l, which therefore receives the outcome.
 */
final class OpenRegisterListener implements DialogInterface.OnClickListener {
    private FirstRunDialogTask owner;

    OpenRegisterListener(FirstRunDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setClass(this.owner.l.l, RegActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.l.l.startActivityForResult(intent, 1);
    }
}
