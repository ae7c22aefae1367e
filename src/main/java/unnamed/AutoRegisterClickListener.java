/*
 * Dialog button handler that starts auto-registration. It keeps the FirstRunDialogTask that built
 * it and, whatever the button index, runs a new AutoRegisterTask with the value reached through
 * that owner.
 */
package unnamed;

import android.content.DialogInterface;

final class AutoRegisterClickListener implements DialogInterface.OnClickListener {
    private FirstRunDialogTask owner;

    AutoRegisterClickListener(FirstRunDialogTask owner) {
        this.owner = owner;
    }

    /**
     * Each click starts a new AutoRegisterTask for the loader's main activity.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        (new AutoRegisterTask(this.owner.l.l)).execute();
    }
}
