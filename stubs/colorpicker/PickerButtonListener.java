// Stand-in for the colour picker library's positive-button wrapper; the library is served by no
// registry here. It hands the wheel's current colour to the callback.
package colorpicker;

import android.content.DialogInterface;

public final class PickerButtonListener implements DialogInterface.OnClickListener {
    private final ColorDialogBuilder builder;
    private final ColorPickedListener listener;

    public PickerButtonListener(ColorDialogBuilder builder, ColorPickedListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorPicked(dialog, builder.pickerView.getSelectedColor(), builder.pickerView.initialColors);
    }
}
