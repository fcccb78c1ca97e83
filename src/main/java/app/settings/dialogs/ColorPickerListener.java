package app.settings.dialogs;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * The colour picker's wheel listener. A colour counts only once OK is pressed (ActionListener),
 * so a touch on the wheel stores nothing.
 */
public final class ColorPickerListener implements OnColorSelectedListener {
    @Override
    public void onColorSelected(int selectedColor) {
    }
}
