// Stand-in for com.flask.colorpicker.OnColorSelectedListener of the QuadFlask colorpicker
// library, which no registry here serves.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
