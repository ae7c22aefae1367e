/*
 * Cancel handler for the module page download prompt. It does nothing, and the dialog still closes
 * on the button press.
 */
package unnamed;

import android.content.DialogInterface;

final class ModulePageNoOpListener implements DialogInterface.OnClickListener {
    ModulePageNoOpListener(ModulePageDownloadListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
