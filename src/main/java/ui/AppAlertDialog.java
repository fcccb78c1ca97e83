package ui;

import android.view.Window;

import androidx.appcompat.app.AlertDialog;

/**
 * The settings screen's dialogs as AlertDialogBuilder.create() returns them: an appcompat
 * AlertDialog with just the calls the screen and its button listeners make.
 */
public final class AppAlertDialog {
    public final AlertDialog dialog;

    public AppAlertDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public boolean requestWindowFeature(int featureId) {
        return dialog.requestWindowFeature(featureId);
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void cancel() {
        dialog.cancel();
    }
}
