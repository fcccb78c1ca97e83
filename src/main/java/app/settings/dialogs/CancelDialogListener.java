/*
 * Responds to a dialog button according to mode: mode 1 leaves the dialog open, while mode 0 and
 * every other value cancel it.
 */
package app.settings.dialogs;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int mode;

    public CancelDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        switch (this.mode) {
            case 0:
                d.cancel();
                return;
            case 1:
                return;
            default:
                d.cancel();
                return;
        }
    }
}
