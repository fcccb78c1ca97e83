/*
 * Each ring callback writes its string straight into one label of the bound dialog view.
 */
package app.settings.dialogs;

import callbacks.BindingCallback;

import databinding.DialogTimeselectionBinding;

/**
 * Shows the times picked on the time-selection ring in the dialog's start and end labels, which
 * TimeSelectionSaveListener saves.
 */
public final class TimeSelectionChangeListener implements BindingCallback {
    public final DialogTimeselectionBinding binding;

    public TimeSelectionChangeListener(DialogTimeselectionBinding timeSelectionBinding) {
        this.binding = timeSelectionBinding;
    }

    @Override
    public void start(String starting) {
        // Each call replaces the label's text with the string exactly as given, with no
        // formatting.
        binding.firstTimeText.setText(starting);
    }

    @Override
    public void end(String ending) {
        // The end label is updated independently, so it can change while the start label keeps its
        // value.
        binding.secondTimeText.setText(ending);
    }
}
