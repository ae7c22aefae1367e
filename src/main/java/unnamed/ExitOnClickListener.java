package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the startup error dialog. It calls finish on the l of the StartupLoader that
 * owns the dialog.
 */
final class ExitOnClickListener implements DialogInterface.OnClickListener {
    private StartupErrorRunnable owner;

    ExitOnClickListener(StartupErrorRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.owner.l.finish();
    }
}
