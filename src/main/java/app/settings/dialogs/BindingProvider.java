package app.settings.dialogs;

import callbacks.BindingCallback;

import databinding.TimeSelectionBinding;

/**
 * Holds the time selection binding for BindingCallback and adds no behavior.
 */
public final class BindingProvider implements BindingCallback {
    public final TimeSelectionBinding binding;

    public BindingProvider(TimeSelectionBinding timeSelectionBinding) {
        this.binding = timeSelectionBinding;
    }
}
