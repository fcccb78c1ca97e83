// Stand-in for com.flask.colorpicker.builder.ColorPickerClickListener of the QuadFlask
// colorpicker library, which no registry here serves.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
