package unnamed;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    NoOpDialogClickListener(InnerWebChromeClient client) {
    }

    /**
     * The close button only dismisses the dialog; the click does nothing else.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
