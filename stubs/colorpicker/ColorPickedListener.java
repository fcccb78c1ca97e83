// Stand-in for the colour picker library's OK-button callback; the library is served by no
// registry here. color is the colour shown on the wheel when OK is pressed, colors the wheel's
// initial colours.
package colorpicker;

import android.content.DialogInterface;

public interface ColorPickedListener {
    void onColorPicked(DialogInterface dialog, int color, Integer[] colors);
}
