/*
 * Wraps an appcompat AlertDialog.Builder. Each setter forwards to it and returns this wrapper so
 * calls chain, and create builds the dialog without showing it. The public builder field exposes
 * the rest of the builder's API, and anything set through it is picked up by the same later
 * create.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The settings screen's dialog builder: an appcompat AlertDialog.Builder whose create() hands
 * the dialog back.
 */
public final class AlertDialogBuilder {
    public final AlertDialog.Builder builder;

    public AlertDialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        builder.setView(view);
        return this;
    }

    public AlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(items, checkedItem, listener);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog create() {
        return builder.create();
    }
}
