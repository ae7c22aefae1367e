package unnamed;

import android.content.DialogInterface;

/**
 * Close button handler. The dialog's own button dismissal is all that happens.
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener {
    NoOpDialogListener(ContentChromeClient container) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {}
}
