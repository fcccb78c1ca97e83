/*
 * Closes the given dialog when a view is clicked. Every mode, 0, 1 and any other, runs the same
 * null check and dismiss, so the mode number changes nothing in behavior.
 */
package app.settings.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final AlertDialog alertDialog;

    public DismissDialogListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.alertDialog, "$alertDialog");
                // dismiss, unlike cancel, does not fire the dialog's cancel listener.
                this.alertDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.alertDialog, "$alertDialog");
                this.alertDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.alertDialog, "$alertDialog");
                this.alertDialog.dismiss();
                return;
        }
    }
}
