/*
 * Gives the colour wheel a listener whose callback ignores every colour it is handed.
 */
package app.settings.dialogs;

import pickerview.ColorSelectedListener;

/**
 * The colour picker's wheel listener. A colour counts only once OK is pressed (ActionListener),
 * so a touch on the wheel stores nothing.
 */
public final class ColorPickerListener implements ColorSelectedListener {
    @Override
    public void onColorSelected(int color) {
    }
}
